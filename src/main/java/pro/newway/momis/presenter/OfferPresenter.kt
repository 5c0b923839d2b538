/*
 * Offers screen contract: load a visit's offers, then confirm and send an order.
 */
package pro.newway.momis.presenter

import pro.newway.momis.presenter.vo.Pharmacy

interface OfferPresenter:CommonPresenter {
    fun confirmTheOrder(pharmacyList: ArrayList<Pharmacy>)
    fun sendTheOrder(pharmacyList: ArrayList<Pharmacy>)
    fun getOffers(visitId: Long)

}
