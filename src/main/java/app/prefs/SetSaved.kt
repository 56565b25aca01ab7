package app.prefs

class SetSaved(private val holder: PrefsHolder, private val id: Int) {
    suspend operator fun invoke() {
        // Adds the post id to my list once; SetMyList stores it and raises the reload flag.
        val list = GetMyList(holder)()
        if (!list.contains(id.toString())) list.add(id.toString())
        SetMyList(holder, list)()
    }
}
