package toast

/** Stand-in for XToast (a floating-window toast library, not served on Maven Central): only the type FloatWindowUtil names. */
class XToast<X>
