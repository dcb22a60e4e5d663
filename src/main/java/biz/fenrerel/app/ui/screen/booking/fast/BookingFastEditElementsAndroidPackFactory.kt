/*
 * Builds the element registry for the fast booking form, adding six elements in a fixed sequence,
 * each labelled from a string resource of the given context. The event bus passed in must be a
 * BookingFastMediator, because the rent object selector takes that mediator's spinner state as
 * well as the bus itself.
 */
package biz.fenrerel.app.ui.screen.booking.fast

import android.content.Context
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import biz.fenrerel.app.ui.screen.booking.AbstractElementsPackFactory
import app.calculation.mediator.EventBus
import app.res2.ElementRegistry
import app.element.ElementType
import app.events.EventType
import app.form.ContactElement
import app.form.MessageElement
import app.forms.ContactField
import app.form.DatePeriodField
import app.form.TimePeriodElement
import booking.source.view.RensaLiaSpinner
import app.spinner.RentObjectSelectBox

class BookingFastEditElementsAndroidPackFactory(val context: Context) :
	AbstractElementsPackFactory {
	/**
	 * Creates a new AndroidConsistPack on every call, so no elements are shared between calls.
	 */
	override fun invoke(baseMediator: EventBus): ElementRegistry {
		// Unchecked cast: any other EventBus type throws ClassCastException here, before any
		// element is created.
		val mediator = baseMediator as BookingFastMediator
		val pack: ElementRegistry = AndroidConsistPack(false)
		with(pack) {
			// The rent object selector gets two inputs: the bus as a plain EventBus for
			// SET_RENTED_ROOM events, and the cast mediator's spinnerState.
			add(
				RentObjectSelectBox(
					getString(R.string.rent_object),
					ElementType.RENTED_ROOM,
					EventType.SET_RENTED_ROOM,
					baseMediator,
					mediator.spinnerState,
				)
			)

			add(
				DatePeriodField(
					getString(biz.fenrerel.app.R.string.period),
					ElementType.DATE_PERIOD
				)
			)

			add(
				TimePeriodElement(
					getString(R.string.time_period),
					ElementType.TIME_PERIOD,
					28,
					24
				)
			)

			add(
				RensaLiaSpinner(
					getString(biz.fenrerel.app.R.string.booking_source_title),
					ElementType.RENT_OBJECT_BOOKING_SOURCE
				)
			)

			/** Контактные данные гостя */
			add(
				ContactElement(
					getString(biz.fenrerel.app.R.string.contact_details),
					ElementType.CONTACT_DETAILS,
					ContactField(getString(R.string.client), ContactField.FieldType.FULL_NAME, "", ""),
					ContactField(getString(R.string.phone), ContactField.FieldType.PHONE, "", ""),
					null,
					EventType.CLIENT_CONTACT
				)
			)

			/** Комментарий */
			add(
				MessageElement(
					getString(R.string.msg),
					ElementType.MESSAGE,
					getString(R.string.note_text),
					true,
					EventType.COMMENT_MESSAGE
				)
			)
		}
		return pack
	}

	/**
	 * Resolves labels through the constructor's context, so that context must have these resource
	 * ids available.
	 */
	private fun getString(idRes: Int): String = context.getString(idRes)
}
