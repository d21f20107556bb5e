/*
 * Lets the user pick which SIM account dials a number. It labels one or two rows from
 * getSimAccounts and attaches the selecting listeners. The listeners receive the number and the
 * account list, and they share the checkbox state through one BooleanRef, so the remember flag is
 * read at tap time.
 */
package com.eltaria.dialer.phone.activities

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners2.CheckBoxChangeHandler
import app.listeners2.FirstSimFinishListener
import app.listeners2.FirstSimSelectListener
import app.listeners2.SecondSimSelectListener
import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.utils.getSimAccounts
import kotlin.jvm.internal.Ref

/**
 * SIM choice for the number in the extra "number": tapping a SIM remembers it for that number when
 * the box is ticked (pref remember_sim_<number>), then the screen closes.
 */
class SelectSimActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_sim_dialog_layout)
        // A missing extra becomes an empty number instead of null.
        val number = intent.getStringExtra("number") ?: ""
        val simCardLabels = getSimAccounts()
        // A shared mutable flag: CheckBoxChangeHandler writes it and the SIM listeners read it
        // when tapped, so ticking the box at any point before the tap still counts.
        val isCheckBoxChecked = Ref.BooleanRef()
        val sim1 = findViewById<TextView>(R.id.sim1)!!
        val sim2 = findViewById<TextView>(R.id.sim2)!!
        findViewById<CheckBox>(R.id.saveCustomSimChkBox)!!.setOnCheckedChangeListener(CheckBoxChangeHandler(isCheckBoxChecked))
        // Example: three accounts still show only the first two rows.
        if (simCardLabels.size > 1) {
            sim1.text = simCardLabels[0].label
            sim2.text = simCardLabels[1].label
            sim1.setOnClickListener(FirstSimSelectListener(isCheckBoxChecked, number, simCardLabels, this))
            sim2.setOnClickListener(SecondSimSelectListener(isCheckBoxChecked, number, simCardLabels, this))
        } else {
            // One account (or none): only the first row is offered.
            sim2.visibility = View.GONE
            if (simCardLabels.isNotEmpty()) sim1.text = simCardLabels[0].label
            sim1.setOnClickListener(FirstSimFinishListener(isCheckBoxChecked, number, simCardLabels, this))
        }
    }
}
