/*
 * Headless rating prompt: it counts main screen starts in its own preferences file, shows an
 * indefinite Snackbar on qualifying resumes and, when its action is tapped, marks the app rated
 * and opens the store page.
 */
package rate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import fr.zalmezo.canoefrance.R;

/**
 * Asks the user to rate the app. Its rule: the prompt shows at the fifth start of the main
 * screen and at every fifth start after that, until the user has rated the app from it.
 */
public class RateFragment extends Fragment {
    private static final int STARTS_BETWEEN_PROMPTS = 5;
    private Snackbar prompt;

    public static RateFragment newInstance() {
        return new RateFragment();
    }

    private SharedPreferences preferences() {
        return requireContext().getSharedPreferences("RatePreferences", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh creation counts as a start; a recreation after a configuration change has
        // saved state and is skipped.
        if (savedInstanceState == null) {
            SharedPreferences preferences = preferences();
            int starts = preferences.getInt("starts", 0) + 1;
            preferences.edit().putInt("starts", starts).apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = preferences();
        // E.g. starts 5 or 10 qualify, 6 to 9 don't; a non-null prompt stops a second Snackbar on
        // later resumes, and dismissPrompt clears it so the next resume can show it again.
        if (prompt == null && !preferences.getBoolean("rated", false)
                && preferences.getInt("starts", 0) % STARTS_BETWEEN_PROMPTS == 0) {
            prompt = Snackbar.make(requireActivity().findViewById(R.id.fragment_container),
                    R.string.rate_message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.rate_button, view -> rate());
            prompt.show();
        }
    }

    private void rate() {
        // Rated is stored before the store lookup, so the prompt stops even when no app handles
        // the market link.
        preferences().edit().putBoolean("rated", true).apply();
        prompt = null;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + requireContext().getPackageName()));
        // Checking resolveActivity avoids starting an intent that no app can handle.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public boolean isPromptShown() {
        return prompt != null && prompt.isShown();
    }

    public void dismissPrompt() {
        if (prompt != null) {
            prompt.dismiss();
            prompt = null;
        }
    }
}
