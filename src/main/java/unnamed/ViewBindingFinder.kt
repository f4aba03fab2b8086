package unnamed

import android.view.View

/**
 * View lookups for the *_ViewBinding classes: finds a view by id under a root and casts it to the
 * field's class, naming the field in the error when it is missing or of another class.
 */
object ViewBindingFinder {

    @JvmStatic
    fun findOptionalView(source: View, id: Int): View? = source.findViewById(id)

    @JvmStatic
    fun findRequiredView(source: View, id: Int, who: String): View {
        return source.findViewById(id) ?: throw IllegalStateException(
            "Required view '" + getResourceEntryName(source, id) + "' with ID " + id + " for " + who +
                " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'" +
                " (methods) annotation."
        )
    }

    @JvmStatic
    fun <T> findRequiredView(source: View, id: Int, who: String, cls: Class<T>): T = findRequiredViewAsType(source, id, who, cls)

    @JvmStatic
    fun <T> findRequiredViewAsType(source: View, id: Int, who: String, cls: Class<T>): T {
        return castView(findRequiredView(source, id, who), id, who, cls)
    }

    @JvmStatic
    fun <T> findRequiredViewAs(source: View, id: Int, who: String, cls: Class<T>): T =
        findRequiredViewAsType(source, id, who, cls)

    @JvmStatic
    fun <T> findView(source: View, id: Int, who: String, cls: Class<T>): T =
        findRequiredViewAsType(source, id, who, cls)

    @JvmStatic
    fun <T> findOptionalViewAsType(source: View, id: Int, who: String, cls: Class<T>): T? {
        val view = findOptionalView(source, id) ?: return null
        return castView(view, id, who, cls)
    }

    @JvmStatic
    fun <T> castView(view: View, id: Int, who: String, cls: Class<T>): T {
        try {
            return cls.cast(view) as T
        } catch (e: ClassCastException) {
            throw IllegalStateException(
                "View '" + getResourceEntryName(view, id) + "' with ID " + id + " for " + who +
                    " was of the wrong type. See cause for more info.", e
            )
        }
    }

    @JvmStatic
    fun <T> castRequiredView(view: View, id: Int, who: String, cls: Class<T>): T = castView(view, id, who, cls)

    private fun getResourceEntryName(view: View, id: Int): String {
        if (view.isInEditMode) return "<unavailable while editing>"
        return try {
            view.context.resources.getResourceEntryName(id)
        } catch (e: Exception) {
            id.toString()
        }
    }
}
