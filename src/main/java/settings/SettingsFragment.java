/*
 * Shows the settings preference screen and intercepts clicks on two keys, running a background
 * clear task built from the application's AppComponent. Each run stores its task in runningTask,
 * shows a short toast with the given message when the task completes, and logs on error. onStop
 * cancels the most recently started task. Clicks on any other preference fall through to the
 * default handling.
 */
package settings;

import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.inject.AppComponent;
import app.tasks.BaseTask;
import app.tasks.ClearCacheTask;
import app.tasks.ClearFavoritesTask;
import app.tasks.RiversTripsTask;
import fr.zalmezo.canoefrance.CanoeFranceApplication;
import fr.zalmezo.canoefrance.R;
import io.reactivex.observers.DisposableObserver;
import logging.Logger;

/**
 * The settings of R.xml.settings; its two clear entries empty the caches and the favourites.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Holds only the most recent task: starting another replaces the reference, so onStop cancels
     * only the latest one.
     */
    private BaseTask<Boolean> runningTask;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        AppComponent app = ((CanoeFranceApplication) requireActivity().getApplication()).getAppComponent();
        if ("settings_clear_cache".equals(preference.getKey())) {
            run(new ClearCacheTask(app.getContext(), app.getThreadExecutor(), app.getPostExecutionThread()), R.string.settings_cache_cleared);
            return true;
        }
        if ("settings_clear_favorites".equals(preference.getKey())) {
            // ClearFavoritesTask is given a RiversTripsTask over the data repository, alongside
            // the shared executors.
            RiversTripsTask favorites = new RiversTripsTask(app.getDataRepository(), app.getThreadExecutor(), app.getPostExecutionThread());
            run(new ClearFavoritesTask(app.getContext(), favorites, app.getThreadExecutor(), app.getPostExecutionThread()),
                    R.string.settings_favorites_cleared);
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }

    private void run(BaseTask<Boolean> task, int doneMessage) {
        runningTask = task;
        task.subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean done) {
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e, "Can't clear");
            }

            @Override
            public void onComplete() {
                // The message is shown only on completion, not on onNext, so a failed clear shows
                // nothing; requireContext throws if the fragment is detached by then.
                Toast.makeText(requireContext(), doneMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStop() {
        if (runningTask != null) {
            runningTask.cancel();
        }
        super.onStop();
    }
}
