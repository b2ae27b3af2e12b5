/*
 * Dagger component that builds an EmergencyFragment's graph from AppComponent's bindings plus the
 * fragment and River bound at build time; every builder setter must be called before build().
 */
package app.emergency

import androidx.fragment.app.Fragment
import app.inject.AppComponent
import model.River
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class]
)
interface EmergencyComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance fun fragment(fragment: Fragment): Builder
        @BindsInstance fun river(river: River): Builder
        fun appComponent(applicationComponent: AppComponent): Builder
        fun build(): EmergencyComponent
    }

    fun inject(fragment: EmergencyFragment)
}
