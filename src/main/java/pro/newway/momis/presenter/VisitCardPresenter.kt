/*
 * Visit card screen contract: open the offers for a given visit.
 */
package pro.newway.momis.presenter

interface VisitCardPresenter : CommonPresenter {
    fun getOffers(visitId: Long)
}
