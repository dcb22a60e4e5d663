package printform

/** The stamp the print form is shown with: true stamps it PAID, false BOOKED. */
class PrintFormStamp(val stamp: Boolean)
