/*
 * Turns a left swipe on a RecyclerView row into a confirmation dialog, with dragging turned off.
 * Tapping Yes passes the swiped row's adapter position to onDelete, while tapping No or dismissing
 * the dialog calls onCancel. The dialog's title and message come from the title and description
 * string resources.
 */
package dalvirex.wewe.ui.main.fragment.home.adapter

import android.app.AlertDialog
import android.content.Context

import androidx.annotation.StringRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import dalvirex.wewe.R

class SwipeToDeleteCallback(
    private val context: Context,
    private val onDelete: (Int) -> Unit,
    private val onCancel: () -> Unit,
    @param:StringRes private val title: Int,
    @param:StringRes private val description: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * The position is read when the swipe happens and held by the Yes listener, so onDelete gets
     * that value even if the list changes before the user answers.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        showDeleteConfirmationDialog(position)
    }


    private fun showDeleteConfirmationDialog(position: Int) {
        AlertDialog.Builder(context).setTitle(context.getString(title))
            .setMessage(context.getString(description))
            .setPositiveButton(context.getString(R.string.tv_yes)) { _, _ ->
                // Call the onDelete function
                onDelete(position)
            }.setNegativeButton(context.getString(R.string.tv_no)) { dialog, _ ->
                dialog.dismiss()
                onCancel()
            }.setOnCancelListener { onCancel() }.show()
    }

}
