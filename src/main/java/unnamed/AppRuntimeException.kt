/*
 * An unchecked exception type whose four constructors pass message and cause straight to
 * RuntimeException.
 */
package unnamed

@SinceKotlin("1.4")
@ApiMarker
class AppRuntimeException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
