/*
 * Configures Glide for the whole app: logging is limited to warnings and up, and module discovery
 * through the manifest is turned off.
 */
package fr.zalmezo.canoefrance;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

  /**
   * Passing 5 hides Glide's debug and info output.
   */
  @Override public void applyOptions(Context context, GlideBuilder builder) {
    // 5 is android.util.Log.WARN
    builder.setLogLevel(5);
  }

  /**
   * Returning false makes Glide rely only on this annotated module and skip scanning the manifest
   * for other modules.
   */
  @Override public boolean isManifestParsingEnabled() {
    return false;
  }
}
