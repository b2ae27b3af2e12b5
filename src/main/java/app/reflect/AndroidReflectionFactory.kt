package app.reflect

import app.random.PlatformThreadLocalRandom
import app.random.Random

open class AndroidReflectionFactory : PlatformImplementations() {
    private val isSdkAtLeast24: Boolean
        /**
         * A null SDK level counts as 24 or later, so off Android defaultPlatformRandom() still
         * returns PlatformThreadLocalRandom().
         */
        private get() = SdkVersion.sdkInt == null || SdkVersion.sdkInt>= 24

    override fun defaultPlatformRandom(): Random {
        return if (isSdkAtLeast24) {
            PlatformThreadLocalRandom()
        } else {
            super.defaultPlatformRandom()
        }
    }

    private object SdkVersion {
        val sdkInt: Int?

        init {
            // android.os.Build#VERSION.SDK_INT
            var sdkInt: Int?
            try {
                // Looked up by reflection, so this class also loads where android.os.Build is
                // absent.
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionClass.getField("SDK_INT")
                sdkInt = sdkIntField[null as Any?] as? Int
            } catch (ignored: Throwable) {
                // Build.VERSION is not available.
                sdkInt = null
            }
            // Zero or negative levels are treated as unknown.
            if (sdkInt != null && sdkInt <= 0) {
                // Not a valid API level.
                sdkInt = null
            }
            this.sdkInt = sdkInt
        }
    }
}
