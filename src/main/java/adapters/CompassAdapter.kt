/*
 * Shows a list of CompassDrawable items. ListAdapter diffs each new list with DIFF, and
 * onCreateViewHolder inflates a card binding. bind then hands the item, its position and the
 * selection host to that binding, which holds the tap logic.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CompassOptionBaseBinding
import com.dranerex.digitalcompass.analogcompass.R
import model.CompassDrawable
import selection.CompassSelectionHost

/**
 * The compass dials of CompassDrawables as item_compass cards. A tap is handled by the item's
 * binding: it stores the position under "compassPosition" and goes back.
 */
class CompassAdapter(private val selectionHost: CompassSelectionHost) :
    ListAdapter<CompassDrawable, CompassAdapter.CompassViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompassViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<CompassOptionBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.item_compass, parent, false
        )
        return CompassViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompassViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class CompassViewHolder(private val binding: CompassOptionBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(compass: CompassDrawable, position: Int) {
            binding.compassPosition = position
            binding.compassOption = compass
            binding.selectionHost = selectionHost
            // invalidateAll marks every expression dirty and executePendingBindings applies them
            // at once, so a recycled card does not show the previous item's dial for a frame.
            binding.invalidateAll()
            binding.executePendingBindings()
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CompassDrawable>() {
            // Identity and content both compare only the icon resource, so two entries with the
            // same iconRes count as one unchanged item and are not rebound.
            override fun areItemsTheSame(oldItem: CompassDrawable, newItem: CompassDrawable) =
                oldItem.iconRes == newItem.iconRes

            override fun areContentsTheSame(oldItem: CompassDrawable, newItem: CompassDrawable) =
                oldItem.iconRes == newItem.iconRes
        }
    }
}
