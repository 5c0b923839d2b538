/*
 * Navigation calls on the main activity: show the visit screen, open a given visit card, or list
 * offers for a visit id.
 */
package pro.newway.momis.view.interfaces

import pro.newway.momis.presenter.vo.VisitCard

interface MainActivityInterface {
    fun showVisitFragment()

    fun showCardFragment(visitCard: VisitCard)

    fun showOffers(visitId: Long)
}
