/*
 * Keeps its own list of Language items. submitList replaces the contents and redraws every row,
 * and each view holder pushes its item and the shared listener into a card binding and sets the
 * card's selected state.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageCardBinding
import com.dranerex.digitalcompass.analogcompass.R
import listeners.LanguageSelectListener
import model.Language

/**
 * The languages of LanguageList as item_language cards. The item marked selected is highlighted
 * (its card is in the selected state and its title takes the selected colour); a tap goes to
 * listener.onLanguageSelected.
 */
class LanguageAdapter(private val listener: LanguageSelectListener) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    private val items = ArrayList<Language>()

    /**
     * The caller's entries are copied into items, so later changes to the caller's list do not
     * reach the adapter; an empty list leaves zero rows.
     */
    fun submitList(list: List<Language>) {
        items.clear()
        items.addAll(list)
        // No diff is computed, so every row rebinds and no item animations run.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = DataBindingUtil.inflate<LanguageCardBinding>(
            LayoutInflater.from(parent.context), R.layout.item_language, parent, false
        )
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class LanguageViewHolder(private val binding: LanguageCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(language: Language) {
            binding.language = language
            binding.listener = listener
            // This is set on every bind, so a recycled card drops the previous item's highlight.
            binding.container.isSelected = language.selected
            binding.invalidateAll()
            binding.executePendingBindings()
        }
    }
}
