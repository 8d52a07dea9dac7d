package unnamed

// The app's strings stay hidden (empty); none is decoded here.
object StringCrypt {
    fun decode(s: String): String = s
}
