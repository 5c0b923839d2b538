/*
 * Visit list contract: load and show visit cards, open a card, and show a visit's offers.
 */
package pro.newway.momis.presenter

import pro.newway.momis.presenter.vo.VisitCard

interface VisitPresenter : CommonPresenter {
    fun getVisitList()
    fun findCard()
    fun createVisit()
    fun openCard(visitCard: VisitCard)
    fun showCards(cards: List<VisitCard>?)
    fun getOffers(visitId: Long)
    fun showOffers(visitId: Long)
}
