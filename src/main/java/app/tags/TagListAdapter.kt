/*
 * Shows string tags in a RecyclerView, either as TextViews built in code when no layout is given,
 * or by inflating layoutId and finding textViewId inside it. Tapping a tag stores its position in
 * selectedIndex and rebinds every item, so only that item is marked selected. It then reports the
 * tag and its position to onTagSelected.
 */
package app.tags

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class TagListAdapter(
    @JvmField val tags: ArrayList<String> = arrayListOf(),
    @LayoutRes
    private val layoutId: Int = -1,
    @IdRes
    private val textViewId: Int = -1,
    @JvmField var onTagSelected: (tag: String, position: Int) -> Unit = { _: String, _: Int -> }
) : RecyclerView.Adapter<TagListAdapter.TagViewHolder>() {

    // Starts at the first position, so the first tag is shown as selected before any tap.
    @JvmField var selectedIndex = 0
    private val colorSelectedBackground = Color.parseColor("#4CAF50")
    private val tagBackgroundColor = Color.parseColor("#1565C0")
    // One instance is shared by every built-in TextView, and the margins are raw pixels: 4 on the
    // left and 4 on the right.
    private val layoutParams =
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(4, 0, 4, 0)
        }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]

        if (tag != null) {
            // A layoutId of -1 means the item view itself is the TextView built in
            // onCreateViewHolder.
            val textView = if (layoutId == -1) {
                holder.itemView as TextView
            } else {
                if (textViewId == -1) error("You mast set tag textView id textViewId=$textViewId")

                holder.itemView.findViewById<TextView>(textViewId)
            }
            textView.text = tag
            holder.itemView.setOnClickListener {
                selectedIndex = position
                // A full refresh is needed so that the previously selected item is rebound and
                // loses its selected state.
                notifyDataSetChanged()
                onTagSelected(tag, position)
            }
            holder.itemView.isSelected = selectedIndex == position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return when (layoutId) {
            -1 -> {
                val textView = TextView(parent.context)
                textView.setTextColor(Color.WHITE)
                textView.setBackgroundColor(tagBackgroundColor)
                textView.layoutParams = layoutParams
                textView.gravity = Gravity.CENTER
                TagViewHolder(
                    textView
                )
            }
            else -> {
                // error throws IllegalStateException, so a custom layout without a text view id
                // fails here, before anything is inflated.
                if (textViewId == -1) error("You mast set tag textView id tagTextViewId=$textViewId")

                val v = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

                TagViewHolder(
                    v
                )
            }
        }
    }

    override fun getItemCount() = tags.size

    fun refreshItem(position: Int) = notifyItemChanged(position)

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
