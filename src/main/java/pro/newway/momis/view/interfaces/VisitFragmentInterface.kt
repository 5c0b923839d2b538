/*
 * Visit screen view, adding to the shared error and empty callbacks a card display whose list may
 * be null.
 */
package pro.newway.momis.view.interfaces

import pro.newway.momis.presenter.vo.VisitCard

interface VisitFragmentInterface: CommonViewInterface {
    fun showCards(cards: List<VisitCard>?)
}
