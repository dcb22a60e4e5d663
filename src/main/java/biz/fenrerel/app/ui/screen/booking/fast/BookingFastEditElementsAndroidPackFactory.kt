package biz.fenrerel.app.ui.screen.booking.fast

import android.content.Context
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import biz.fenrerel.app.ui.screen.booking.AbstractElementsPackFactory
import app.calculation.mediator.EventBus
import app.res2.ElementRegistry
import app.element.ElementType
import app.events.EventType
import app.events.InboundAction
import form.AppComponent
import form.ContactDetailsElement
import app.form.DatePeriodField
import app.form.TimePeriodElement
import booking.source.view.RensaLiaSpinner
import app.spinner.RentObjectSelectBox

class BookingFastEditElementsAndroidPackFactory(val context: Context) :
	AbstractElementsPackFactory {
	/**
	 * Builds a new pack on each call, so every screen gets its own elements.
	 */
	override fun invoke(baseMediator: EventBus): ElementRegistry {
		// Throws ClassCastException unless the bus is a BookingFastMediator, whose spinnerState
		// the room selector needs.
		val mediator = baseMediator as BookingFastMediator
		val pack: ElementRegistry = AndroidConsistPack(false)
		with(pack) {
			// The selector sends events through the bus as given but takes its state from the cast
			// mediator.
			add(
				component = RentObjectSelectBox(
					title = getString(R.string.rent_object),
					elementType = ElementType.RENTED_ROOM,
					eventType = EventType.SET_RENTED_ROOM,
					mediator = baseMediator,
					state = mediator.spinnerState,
				)
			)

			add(
				component = DatePeriodField(
					title = getString(biz.fenrerel.app.R.string.period),
					elementType = ElementType.DATE_PERIOD
				)
			)

			add(
				component = TimePeriodElement(
					title = getString(R.string.time_period),
					elementType = ElementType.TIME_PERIOD,
					dayBeginHour = 28,
					dayEndHours = 24
				)
			)

			add(
				component = RensaLiaSpinner(
					title = getString(biz.fenrerel.app.R.string.booking_source_title),
					elementType = ElementType.RENT_OBJECT_BOOKING_SOURCE
				)
			)

			/** Контактные данные гостя */
			add(
				component = ContactDetailsElement(
					title = getString(biz.fenrerel.app.R.string.contact_details),
					elementType = ElementType.CONTACT_DETAILS,
					null,
					fullNameEventType = EventType.CLIENT_CONTACT_FULLNAME,
					phoneEventType = EventType.CLIENT_CONTACT_PHONE
				)
			)

			/** Комментарий */
			add(
				component = AppComponent.createMessageField(
					elementType = ElementType.MESSAGE,
					title = getString(R.string.msg),
					hint = getString(R.string.note_text),
					isRequiredMessage = true,
					outboundAction = InboundAction.COMMENT_MESSAGE
				)
			)
		}
		return pack
	}

	/**
	 * Strings resolve through the stored Context, so they follow its current locale.
	 */
	private fun getString(idRes: Int): String = context.getString(idRes)
}
