/*
 * Collects ViewModel classes with their creation lambdas; build then copies them into an array for
 * ViewModelFactory, so later additions do not reach a factory that is already built.
 */
package initializer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class InitializerFactory {

    private val initializers = ArrayList<Initializer>()

    fun <T: ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        initializers.add(Initializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory = ViewModelFactory(*initializers.toTypedArray())
}
