/*
 * Offer screen view, extending the shared error and empty callbacks with calls to display pharmacy
 * offers, toast the cart contents or an empty cart, and confirm a sent order.
 */
package pro.newway.momis.view.interfaces

import java.util.ArrayList

import pro.newway.momis.presenter.vo.Pharmacy

interface OfferFragmentInterface: CommonViewInterface {
    fun showOffers(pharmacyList: List<Pharmacy>)
    /**
     * Unlike showOffers, this takes a mutable ArrayList rather than a read-only List.
     */
    fun confirmationCartToast(pharmacyList: ArrayList<Pharmacy>)
    fun emptyCartToast()
    fun confirmOrderWasSent()

}
