/*
 * Screen that shows the device's coordinates and lets the user text them to a river's emergency
 * contacts. The fragment builds its Dagger graph in onViewCreated, attaches itself to
 * EmergencyPresenter in onStart and detaches in onStop. In between, the presenter drives it
 * through the EmergencyView callbacks, which toggle the progress view, the coordinate fields and
 * the send button. On a click, the presenter hands back an EmergencyModel that sendEmergencySms
 * turns into an SMS intent.
 */
package app.emergency

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.inject.Supplier
import riverinject.RiverComponent
import com.google.android.material.snackbar.Snackbar
import fr.zalmezo.canoefrance.CanoeFranceApplication
import fr.zalmezo.canoefrance.R
import app.databinding.FragmentEmergencyBinding
import javax.inject.Inject
import ui.binding.BindingFragment

class EmergencyFragment : BindingFragment<FragmentEmergencyBinding>(FragmentEmergencyBinding::inflate),
    EmergencyView {

    @Inject lateinit var presenter: EmergencyPresenter

    /**
     * Requires the host activity to be a Supplier whose get() returns a RiverComponent, because
     * the River bound into the graph comes from that component; any other host makes this throw.
     */
    private fun injectDependencies(activity: AppCompatActivity) {
        if (activity !is Supplier<*>) {
            throw RuntimeException("VelleZoFragment should be attached with an activity with HasComponent<RiverComponent>")
        }

        val appComponent = (activity.application as CanoeFranceApplication).appComponent
        val riverComponent = activity.get() as RiverComponent

        DaggerEmergencyComponent.builder()
            .river(riverComponent.river())
            .fragment(this)
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireActivity() as AppCompatActivity) {
            setSupportActionBar(getBinding().toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            getBinding().toolbarTitleView.setText(R.string.menu_river_emergency)
            // Injection runs here, after the view exists and before onStart, so the lateinit
            // presenter is set by the time onStart calls attachView.
            injectDependencies(this)
        }

        getBinding().smsButton.setOnClickListener(::onSendClick)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        // Detaching before super.onStop clears the presenter's subscriptions, so no location
        // callbacks reach the view while it is stopped.
        presenter.attachView(null)
        super.onStop()
    }

    private fun onSendClick(view: View) {
        presenter.sendEmergency()
    }

    /**
     * Called for the UNKNOWN, PERMISSION_DENIED and GPS_DISABLED statuses; showLocation hides the
     * same view again.
     */
    override fun showProgress() {
        getBinding().gpsDisabledView.visibility = View.VISIBLE
    }

    override fun showLocation(model: EmergencyModel) {
        getBinding().latitudeView.text = model.latitude
        getBinding().longitudeView.text = model.longitude
        getBinding().gpsDisabledView.visibility = View.INVISIBLE
    }

    override fun disableSendButton() {
        getBinding().smsButton.isEnabled = false
    }

    override fun enableSendButton() {
        getBinding().smsButton.isEnabled = true
    }

    override fun sendEmergencySms(model: EmergencyModel) {
        val date = this.getString(R.string.emergency_sms_content, model.latitude, model.longitude)
        // Samsung and OnePlus devices take comma-separated recipients
        var separator = ";"
        if (Build.MANUFACTURER.equals(
                "Samsung",
                ignoreCase = true
            ) || Build.MANUFACTURER.equals("OnePlus", ignoreCase = true)
        ) {
            separator = ","
        }
        // Recipients are joined into one smsto URI. For example, contacts 112 and 18 give
        // smsto:112;18, or smsto:112,18 on the listed manufacturers.
        val uri = "smsto:" + TextUtils.join(separator, model.emergency)
        val smsIntent =
            Intent(Intent.ACTION_SENDTO, android.net.Uri.parse(uri))
        smsIntent.putExtra("sms_body", date)
        val packageManager = requireActivity().packageManager
        val smsApps =
            packageManager.queryIntentActivities(smsIntent, 0)
        // Launches only when some installed activity can handle the intent; otherwise a long
        // Snackbar reports that no SMS app was found.
        if (smsApps.size > 0) {
            startActivityForResult(smsIntent, 1)
        } else {
            Snackbar.make(getBinding().smsButton, R.string.emergency_no_sms_app, Snackbar.LENGTH_LONG).show()
        }
    }

    companion object {
        @JvmStatic fun newInstance(): EmergencyFragment {
            return EmergencyFragment()
        }
    }
}
