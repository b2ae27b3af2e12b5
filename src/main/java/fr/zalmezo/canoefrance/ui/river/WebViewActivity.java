/*
 * Displays a bundled HTML page from the app's html asset folder under a toolbar title, both taken
 * from the launch intent that createIntent builds. Up navigation simply closes the screen.
 */
package fr.zalmezo.canoefrance.ui.river;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ActivityWebViewBinding;
import io.StreamUtils;
import logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class WebViewActivity extends AppCompatActivity {
    private ActivityWebViewBinding binding;

    public static Intent createIntent(Context context, String title, String url) {
        // Both extras are checked here because onCreate reads them back without checks.
        if (title == null || url == null) {
            throw new IllegalArgumentException("title and url must not be null");
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_URL", url);
        return intent;
    }

    private String readAsset(String url) throws IOException {
        // The url is a path relative to the html asset folder, not a web address. A missing file
        // raises IOException.
        InputStream inputStream = getAssets().open("html/" + url);
        return StreamUtils.readToString(inputStream, StandardCharsets.UTF_8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(
                getLayoutInflater());

        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        String url = getIntent().getStringExtra("EXTRA_URL");

        binding.toolbarTitle.setText(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        try {
            String html = readAsset(url);
            // Using the asset root as the base URL lets relative links and images in the page
            // resolve to other bundled assets.
            binding.webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    html,
                    "text/html",
                    "utf8",
                    null);
        } catch (IOException e) {
            // A read failure is only logged. The activity stays open with an empty web view.
            e.printStackTrace();
            Logger.error("Can't read html file");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
