package com.obvedex.expenses.presentation.epoxy.models.helpers

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.obvedex.expenses.presentation.R
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST")
abstract class ViewBindingKotlinModel<T : ViewBinding>(@LayoutRes private val layoutRes: Int) :
    EpoxyModel<View>() {
    /**
     * We use a memoized value for finding the bind method in order to minimize
     * overhead with reflection. The method will be found only once.
     */
    private val bindingMethod by lazy {
        @Suppress("RemoveExplicitTypeArguments")
        getBindMethodFrom<T>(javaClass)
    }

    /**
     * The view binding will be saved in a tag on the view. Otherwise a new binding must be
     * created each time this is called.
     */
    override fun bind(view: View) {
        // The binding is kept in the view's tag, so a recycled view reuses it and reflection runs
        // once per view.
        var binding = view.getTag(R.id.epoxy_viewbinding) as? ViewBinding
        if (binding == null) {
            // The bind method is static, so it is invoked with a null receiver.
            binding = bindingMethod.invoke(null, view) as T
            view.setTag(R.id.epoxy_viewbinding, binding)
        }
        (binding as T).bind()
    }

    override fun getDefaultLayout() = layoutRes

    /**
     * Subclasses fill the bound views with this model's data here.
     */
    abstract fun T.bind()
}

private val bindMethodByClass = ConcurrentHashMap<Class<*>, Method>()

/**
 * The static bind(View) of the binding class that a model subclass gives as its type argument,
 * looked up once per model class.
 */
internal fun <T : ViewBinding> getBindMethodFrom(modelClass: Class<*>): Method =
    bindMethodByClass.getOrPut(modelClass) {
        val bindingClass = bindingTypeOf(modelClass).actualTypeArguments[0] as Class<*>
        bindingClass.getDeclaredMethod("bind", View::class.java)
    }

private fun bindingTypeOf(modelClass: Class<*>): ParameterizedType =
    modelClass.genericSuperclass as? ParameterizedType ?: bindingTypeOf(modelClass.superclass)
