package app.tasks;

import java.util.List;

import app.model.River;
import app.model.Trip;
import app.repository.DataRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class RiversTripsTask extends BaseTask<List<Trip>> {
    private final DataRepository repository;

    public RiversTripsTask(DataRepository repository, ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    // The favorite trips of all rivers, as one list.
    @Override
    protected r7.o_2<List<Trip>> createObservable() {
        // ClearFavoritesTask takes this stream through observable() and unmarks every trip in it;
        // Trip::isFavorite decides which trips are included.
        return repository.rivers()
            .z(r7.o_2::F)
            .I(River::trips).z(r7.o_2::F)
            .x(Trip::isFavorite)
            .j0()
            .s();
    }
}
