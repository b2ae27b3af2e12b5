/*
 * Streams the category list from CategoryRepository.categoryPois. It takes no parameters, so an
 * instance can be subscribed again without any setup.
 */
package app.tasks;

import java.util.List;

import model.Category;
import repository.CategoryRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class CategoryListTask extends BaseTask<List<Category>> {

    private final CategoryRepository repository;

    public CategoryListTask(ThreadExecutor scheduler, PostExecutionThread mainScheduler,
                            CategoryRepository repository) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    @Override
    protected io.reactivex.Observable<List<Category>> createObservable() {
        return repository.categoryPois();
    }
}
