/*
 * Sends a river and trip hash pair from the intent extras to a presenter and renders what it
 * reports: a loading group, a no-data panel with two text lines, or the remaining time, distance
 * and percentage. The presenter is injected in onCreate and calls back through the
 * TimeEstimateView methods. The loading group and the no-data panel are never visible together.
 */
package fr.zalmezo.canoefrance.ui.timeestimate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.databinding.RouteProgressBinding;
import app.timeestimate.TimeEstimateComponent;
import app.timeestimate.TimeEstimatePresenter;
import app.timeestimate.TimeEstimateView;
import fr.zalmezo.canoefrance.CanoeFranceApplication;
import fr.zalmezo.canoefrance.R;
import model.TripEstimate;

/**
 * Shows how much of the trip is left while the user paddles it.
 */
public class TimeEstimateActivity extends AppCompatActivity implements TimeEstimateView {
    public TimeEstimatePresenter presenter;
    private RouteProgressBinding binding;

    /**
     * These keys must match the ones read in onCreate, where a missing extra reads back as -1.
     */
    public static Intent createIntent(Context context, int riverHashCode, int tripHashCode) {
        Intent intent = new Intent(context, TimeEstimateActivity.class);
        intent.putExtra("RIVER_HASHCODE", riverHashCode);
        intent.putExtra("TRIP_HASHCODE", tripHashCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_estimate);
        binding = RouteProgressBinding.bind(findViewById(R.id.route_progress));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Injection must come before setView, because presenter is null until then. The binding is
        // already assigned, so any show method the presenter calls can use it.
        new TimeEstimateComponent(((CanoeFranceApplication) getApplication()).getAppComponent()).inject(this);
        presenter.setView(this);
        presenter.loadTrip(getIntent().getIntExtra("RIVER_HASHCODE", -1), getIntent().getIntExtra("TRIP_HASHCODE", -1));
        presenter.observeLocation();
    }

    @Override
    protected void onDestroy() {
        presenter.setView(null);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void showNoData(int title, int subtitle) {
        binding.loadingGroup.setVisibility(View.GONE);
        binding.noDataBinding.getRoot().setVisibility(View.VISIBLE);
        binding.noDataBinding.titlePart1View.setText(title);
        binding.noDataBinding.titlePart2View.setText(subtitle);
    }

    @Override
    public void showLoading() {
        binding.noDataBinding.getRoot().setVisibility(View.GONE);
        binding.loadingGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPermissionDenied() {
        showNoData(R.string.time_estimate_permission_title, R.string.time_estimate_permission_text);
    }

    @Override
    public void showGpsDisabled() {
        showNoData(R.string.time_estimate_gps_title, R.string.time_estimate_gps_text);
    }

    @Override
    public void showTimeEstimate(TripEstimate estimate) {
        // Compared by reference, so only the shared NO_DATA instance selects the no-data panel.
        if (estimate == TripEstimate.NO_DATA) {
            showNoData(R.string.time_estimate_no_data_title, R.string.time_estimate_no_data_text);
            return;
        }
        binding.loadingGroup.setVisibility(View.GONE);
        binding.noDataBinding.getRoot().setVisibility(View.GONE);
        // The remaining time is read as seconds. For example 5,400 gives 90 minutes, shown through
        // the split below as 1 hour and 30 minutes.
        long minutes = Math.round(estimate.getRemainingTime() / 60);
        binding.remainingTimeView.setText(getString(R.string.duration_hours, (int) (minutes / 60), (int) (minutes % 60)));
        // Converts metres to kilometres with one decimal in the device locale: 12,345 becomes
        // "12.3 km", with a decimal comma in some locales.
        binding.remainingDistanceView.setText(String.format(Locale.getDefault(), "%.1f km", estimate.getRemainingDistance() / 1000));
        // Turns the completion fraction into a whole percentage, so 0.456 gives 46, which feeds
        // both the bar and the ratio text.
        int percent = (int) Math.round(100 * estimate.getPercentageComplete());
        binding.progressBar.setProgress(percent);
        binding.ratioView.setText(getString(R.string.time_estimate_ratio, percent));
    }
}
