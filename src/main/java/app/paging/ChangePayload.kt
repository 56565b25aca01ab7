package app.paging

/** The payload of a change that turns a row from item to placeholder or back. */
enum class ChangePayload {
    ITEM_TO_PLACEHOLDER,
    PLACEHOLDER_TO_ITEM
}
