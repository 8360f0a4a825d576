/*
 * Shows languages as rows with one checked item. Tapping a row stores its list index in
 * AppPreferences, marks only that item selected, rebinds every row and applies and saves the
 * locale. selectLanguage sets the checked state again from the stored index.
 */
package com.live.flighttracker.locale

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.live.flighttracker.databinding.LanguageItemBinding
import com.live.flighttracker.preferences.AppPreferences
import com.live.flighttracker.utils.LocaleHelper

class LanguagesAdapter(val context: Context, diffUtil: DiffUtil.ItemCallback<Language>) : ListAdapter<Language, LanguagesAdapter.ViewHolder>(diffUtil) {
    inner class ViewHolder(private val binding: LanguageItemBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(language: Language){
            binding.language.text = language.name
            binding.langIcon.setImageResource(language.icon)
            binding.langBtn.isChecked = language.selected


            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // NO_POSITION means the holder is no longer bound to an item, so the click is ignored.
                if (position != RecyclerView.NO_POSITION){
                    // The stored value is a list position, so it points to the same language only
                    // while the list keeps the same order.
                    AppPreferences.setSelected(position)
                    // Items are changed in place, so DiffUtil sees no new list and the rows must
                    // be refreshed by hand.
                    currentList.forEachIndexed { index, item ->
                        item.selected = (index == position)
                    }
                    // Rebinds every row so that the row checked before is cleared, not just the
                    // tapped one.
                    notifyItemRangeChanged(0, currentList.size)
                    setLocale(language.code, language.name)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = LanguageItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(holder.absoluteAdapterPosition))
    }

    fun selectLanguage() {
        currentList.forEachIndexed { index, item ->
            item.selected = (index == AppPreferences.getSelected())
        }
        notifyItemRangeChanged(0, currentList.size)
    }

    private fun setLocale(langCode: String, langName : String) {
        LocaleHelper.setLocale(context, langCode)
        // The same code is saved under both the LOCALE key and the LANGUAGE_CODE key.
        AppPreferences.setLOCALE(langCode)
        AppPreferences.setLANGUAGE_CODE(langCode)
        AppPreferences.setLANGUAGE(langName)
    }
}
