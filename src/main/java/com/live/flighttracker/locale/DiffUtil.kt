package com.live.flighttracker.locale

import androidx.recyclerview.widget.DiffUtil as RecyclerDiffUtil

/**
 * Tells the languages list which rows are the same language (by code) and whether a row's label
 * changed (by name).
 */
class DiffUtil : RecyclerDiffUtil.ItemCallback<Language>() {

    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
        return oldItem.code == newItem.code && oldItem.name == newItem.name
    }
}
