/*
 * Builds a page that only shows a formatted section number. newInstance stores the number in the
 * fragment's arguments under sectionKey, and onCreateView reads it back into the error text view.
 */
package com.valvafen.orcatv.presentation.vod

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.esp.technology.orca.zuma.R

class VodFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_vod,
                container, false)
        val errorTextView = rootView.findViewById<TextView>(R.id.error_message)
        errorTextView.text = getString(R.string.section_format, arguments.getInt(sectionKey))
        return rootView
    }

    companion object Factory {
        private val sectionKey = "section_number"

        /**
         * Arguments survive when the system re-creates the fragment, unlike constructor
         * parameters.
         */
        fun newInstance(sectionNumber: Int): VodFragment {
            val vodFragment = VodFragment()
            val args = Bundle()
            args.putInt(sectionKey, sectionNumber)
            vodFragment.arguments = args
            return vodFragment
        }
    }
}
