/*
 * Emits the category that CategoryRepository returns for an id given through withId, using the
 * scheduling from BaseTask.
 */
package app.tasks;

import model.Category;
import repository.CategoryRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class CategoryByIdTask extends BaseTask<Category> {

    private final CategoryRepository repository;
    private String categoryId;

    public CategoryByIdTask(CategoryRepository repository, ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    @Override
    protected io.reactivex.Observable<Category> createObservable() {
        // The check runs when subscribe calls createObservable, so a missing or empty id throws
        // from subscribe itself rather than reaching the observer's onError.
        if(categoryId == null || categoryId.isEmpty()) {
            throw new IllegalArgumentException("You should call withCategoryId first");
        }
        return repository.categoryPoiById(categoryId);
    }

    public CategoryByIdTask withId(String categoryId){
        this.categoryId = categoryId;
        return this;
    }
}
