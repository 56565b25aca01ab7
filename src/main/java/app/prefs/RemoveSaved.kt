package app.prefs

class RemoveSaved(private val holder: PrefsHolder, private val id: Int) {
    suspend operator fun invoke() {
        // Drops the post id from my list; SetMyList stores it and raises the reload flag.
        val list = GetMyList(holder)()
        list.remove(id.toString())
        SetMyList(holder, list)()
    }
}
