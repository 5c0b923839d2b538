/*
 * Hosts one fragment container and moves between the visit, visit card and offers screens through
 * fragment transactions, each of which is pushed onto the back stack. The first visit fragment is
 * added only on a fresh start, because the fragment manager restores fragments after recreation.
 * Back navigation from both the hardware button and the toolbar home item pops one entry while
 * more than one remain, and otherwise finishes the activity.
 */
package pro.newway.momis.view.activities

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem

import pro.newway.momis.R
import pro.newway.momis.presenter.vo.VisitCard
import pro.newway.momis.view.fragments.OffersFragment
import pro.newway.momis.view.fragments.VisitCardFragment
import pro.newway.momis.view.fragments.VisitFragment
import pro.newway.momis.view.interfaces.MainActivityInterface

class MainActivity : AppCompatActivity(), MainActivityInterface {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById(R.id.main_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // This is skipped when state is restored, because otherwise a second VisitFragment would
        // stack on top of the restored one.
        if(savedInstanceState == null) showVisitFragment()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                true }
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // The fragment added in onCreate is the first back stack entry, so when only that entry
        // remains the activity closes rather than leaving an empty container.
        if(fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        }
        else {
            finish()
        }
    }

    override fun showVisitFragment() {
        var ft = supportFragmentManager.beginTransaction()
        // Uses add rather than replace, so anything already in the container stays beneath the new
        // fragment.
        ft.add(R.id.main_fragment_container, VisitFragment())
        ft.addToBackStack(null)
        ft.commit()
    }

    override fun showCardFragment(visitCard: VisitCard) {
        var ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.slide_right_to_left_100_0, R.anim.slide_right_to_left_0_minus_100,
                R.anim.slide_left_to_right_minus_100_0,R.anim.slide_left_to_right_0_100)
        // Uses replace, so the current screen is removed but can come back when this entry is
        // popped.
        ft.replace(R.id.main_fragment_container, VisitCardFragment.newInstance(visitCard))
        ft.addToBackStack(null)
        ft.commit()
    }

    override fun showOffers(visitId: Long) {
        var ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.slide_right_to_left_100_0, R.anim.slide_right_to_left_0_minus_100,
                R.anim.slide_left_to_right_minus_100_0,R.anim.slide_left_to_right_0_100)
        ft.replace(R.id.main_fragment_container, OffersFragment.newInstance(visitId))
        ft.addToBackStack(null)
        ft.commit()
    }
}
