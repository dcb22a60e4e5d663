/*
 * Renders a ConsistPack as a vertical stack of cards, one for each non-null element of a handled
 * type. Each card gets an editor layout chosen by the element's runtime type, and its widgets
 * write edits back into the element, mostly followed by notifyChanged. Date editing shares the
 * fields calendar, selectedDate and dateView: a click loads the element's date, setDate opens a
 * DatePickerDialog, and dateSetListener writes the pick back and recomputes the payment as room
 * cost times whole days. Photo slots pass through a popup menu, a permission helper and the
 * ResultLauncher, with pendingPicture and photoUri carrying the target across to
 * setPictureToGallery. setConsistPack must come before refresh, and the launcher and both
 * permission helpers must be set before any picture is requested.
 */
package biz.fenrerel.app.ui.custom_view.consistview;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import biz.fenrerel.domain.entity.DataLists;
import biz.fenrerel.domain.entity.rent_objects.RentObject;
import biz.fenrerel.domain.entity.user.Agent;

import com.haibin.calendarview.CalendarView;

import permission.PermissionHelper;

import consist.ConsistElement;
import consist.ConsistKey;
import consist.ConsistPack;
import consist.ResultLauncher;

import items.AgentItem;
import items.BookingStatusItem;
import items.BookingTimeItem;
import items.ClientContactElement;
import items.ContactDetails;
import items.CustomViewItem;
import items.DateItem;
import items.DatePeriod;
import items.DatePeriodCalendar;
import items.EditBox;
import items.EditPayment;
import items.FullNameItem;
import items.OptionItem;
import items.PhotoDocuments;
import items.RentedRoom;
import items.SwitchItem;
import items.TextMessage;
import items.TimePeriod;

import adapter.AgentAdapter;
import adapter.RoomAdapter;

import gallery.GalleryAdapter;
import gallery.GalleryListener;
import gallery.GalleryPicture;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import sibnik.com.kostyarooms.R;

/**
 * A LinearLayout whose children are rebuilt from scratch from the pack. The elements keep the
 * data, so views can be thrown away and recreated at any time.
 */
public class ConsistView extends LinearLayout {

	/**
	 * Taken from the construction context. Item layouts are inflated with this view as parent but
	 * not attached, so their layout params resolve before they are wrapped in a card.
	 */
	private final LayoutInflater inflater;
	/**
	 * Source of all cards. It is null until setConsistPack, and rebuildItems reads its size, so
	 * refresh needs it set first.
	 */
	private ConsistPack consistPack;
	/**
	 * Reassigned for every PhotoDocuments element built, so after a rebuild it belongs to the last
	 * one. notifyGalleryChanged and setPictureToGallery need it non-null.
	 */
	private GalleryAdapter galleryAdapter;
	/**
	 * Starts the camera intent with request code 1003 and the gallery pick with 1004, passing this
	 * view along.
	 */
	private ResultLauncher resultLauncher;
	private PermissionHelper mediaPermissionHelper;
	private PermissionHelper cameraPermissionHelper;
	/**
	 * While set, setPictureToGallery replaces this picture's bitmap instead of appending a new
	 * picture.
	 */
	private GalleryPicture pendingPicture; // is != null when request image

	/**
	 * The content Uri the camera intent is told to write its image to. The gallery request
	 * refreshes it too.
	 */
	public Uri photoUri;
	/**
	 * Kept as a field because the close icon's listener dismisses it. Each long-click replaces it
	 * with a new popup.
	 */
	private PopupWindow fullImagePopup;

	/**
	 * Only stores the inflater; no cards exist until setConsistPack is called.
	 */
	public ConsistView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Builds the payment card. Both amounts are plain ints where 0 shows as an empty field with
	 * the hint "0", and every keystroke is parsed straight back into the EditPayment.
	 */
	private View createPaymentView(final EditPayment payment) {
		View editView = inflater.inflate(R.layout.item_edit_payment, this, false);

		final EditText editPayment = editView.findViewById(R.id.edit_payment);
		final EditText editPrepayment = editView.findViewById(R.id.edit_prepayment);

		editPayment.setHint("0");
		editPrepayment.setHint("0");

		setAmountText(payment.getPayment(), editPayment);
		setAmountText(payment.getPrepayment(), editPrepayment);

		// Returning false leaves the touch unconsumed, so the EditText still takes focus and
		// places the cursor after the element is notified.
		editPayment.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				payment.notifyChanged();
				return false;
			}
		});

		editPayment.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text, and text past the int range, store 0.
				try {
					if (!s.toString().isEmpty()) {
						payment.setPayment(Integer.valueOf(s.toString()));
					} else {
						payment.setPayment(0);
					}
				} catch (NumberFormatException e) {
					payment.setPayment(0);
				}
			}
		});

		// Same parsing rule as the payment field: empty or unparsable text stores 0, e.g.
		// "3000000000" exceeds the int range and stores 0.
		editPrepayment.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					if (!s.toString().isEmpty()) {
						payment.setPrepayment(Integer.valueOf(s.toString()));
					} else {
						payment.setPrepayment(0);
					}
				} catch (NumberFormatException e) {
					payment.setPrepayment(0);
				}
			}
		});

		return editView;
	}

	/**
	 * Shared by all date cards: the DatePickerDialog opens on its date and dateSetListener writes
	 * the pick into it. When a clicked element's date is null, it keeps whatever date it last
	 * held.
	 */
	Calendar calendar = Calendar.getInstance(); //calendar to contain selected date
	/**
	 * The Date read from the element that was clicked. dateSetListener changes this object in
	 * place with setTime rather than calling a setter on the element.
	 */
	Date selectedDate = null; //selected date is stored in this object
	/**
	 * The start or end calendar read by the last range or booking-date click.
	 */
	com.haibin.calendarview.Calendar selectedCalendarInfo = null; //selected date is stored in this object
	/**
	 * The view last given to setDateText or setCalendarText. dateSetListener later writes the
	 * picked date into this view.
	 */
	private View dateView;

	/**
	 * Formats the date as a numeric date with year in the device locale. EditText is tested first
	 * although it is a TextView; both branches set the same text. With a null view nothing is
	 * shown, but dateView is still overwritten.
	 */
	private void setDateText(View textView, Calendar calendar) {
		dateView = textView;
		if (textView instanceof EditText) {
			((EditText) textView).setText(DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(), DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR));
		} else if (textView instanceof TextView) {
			((TextView) textView).setText(DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(), DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR));
		}
	}

	/**
	 * Same as setDateText, but the time in milliseconds handed to formatDateTime is
	 * calendarInfo.q().
	 */
	private void setCalendarText(View textView, com.haibin.calendarview.Calendar calendarInfo) {
		dateView = textView;
		if (textView instanceof EditText) {
			((EditText) textView).setText(DateUtils.formatDateTime(getContext(), calendarInfo.q(), DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR));
		} else if (textView instanceof TextView) {
			((TextView) textView).setText(DateUtils.formatDateTime(getContext(), calendarInfo.q(), DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR));
		}
	}

	/**
	 * 0 becomes empty text so the hint shows through; 2500 becomes "2500".
	 */
	private void setAmountText(int payment, EditText editPayment) {
		if (payment != 0)
			editPayment.setText(String.valueOf(payment));
		else editPayment.setText("");
	}

	/**
	 * Header of the most recently opened range dialog; the month-change listener rewrites it.
	 */
	private TextView monthYearView;

	/**
	 * Opens the range calendar in a dialog preselected on the start or end day, depending on
	 * isStart. On Choose it writes the selection into the DatePeriodCalendar and shows both ends
	 * in the card's fields.
	 */
	private void showRangePicker(String title, final DatePeriodCalendar datePeriodCalendar, final boolean isStart, final TextView rangeBeginView, final TextView rangeEndView) {
		LinearLayout editView = (LinearLayout) inflater.inflate(R.layout.dialog_range, null);
		final CalendarView calendarView = editView.findViewById(R.id.calendarView);

		com.haibin.calendarview.Calendar calendarInfo;
		if (isStart) {
			calendarInfo = datePeriodCalendar.getStartCalendar();
		} else {
			calendarInfo = datePeriodCalendar.getEndCalendar();
		}
		calendarView.setSelectStartCalendar(calendarInfo);

		Resources res = getResources();
		CharSequence[] res2 = res.getTextArray(R.array.month_full_string_array);

		monthYearView = editView.findViewById(R.id.text_month_year);
		monthYearView.setText(res2[calendarInfo.l() - 1] +", "+ calendarInfo.t());

		AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
		adb.setView(editView);
		// Back and outside taps are ignored, so the dialog closes only through its two buttons.
		adb.setCancelable(false);
		adb.setPositiveButton(R.string.Choose, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// A single picked day goes only to the side that was clicked. With several days
				// the first becomes the start and the last the end; an empty selection changes
				// nothing.
				if (calendarView.getSelectCalendarRange().size() == 1) {
					if (isStart) {
						datePeriodCalendar.setStartCalendar(calendarView.getSelectCalendarRange().get(0));
					} else {
						datePeriodCalendar.setEndCalendar(calendarView.getSelectCalendarRange().get(0));
					}
				} else {
					// Middle days are skipped: for a three-day range, i = 0 sets the start, i = 2
					// sets the end and i = 1 is ignored.
					for (int i = 0, l = calendarView.getSelectCalendarRange().size(); i < l; i++) {
						com.haibin.calendarview.Calendar delegate = calendarView.getSelectCalendarRange().get(i);
						if (i == 0) {
							datePeriodCalendar.setStartCalendar(delegate);
						} else if (i == l - 1) {
							datePeriodCalendar.setEndCalendar(delegate);
						}
					}
				}

				// rangeBeginView and rangeEndView are the fields of the card that opened the picker.
				setCalendarText(rangeBeginView, datePeriodCalendar.getStartCalendar());
				setCalendarText(rangeEndView, datePeriodCalendar.getEndCalendar());
			}
		});
		// Cancel leaves the element as it was.
		adb.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		// Range handling and day interception are delegated to listeners the element supplies.
		calendarView.setOnCalendarRangeSelectListener(datePeriodCalendar.getRangeSelectListener());
		calendarView.setOnCalendarInterceptListener(datePeriodCalendar.getInterceptListener());

		calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
			@Override
			public void onMonthChange(int year, int month) {
				CharSequence res2[] = getResources().getTextArray(R.array.month_full_string_array);
				// month arrives 1-based, so month 3 reads res2[2]. The header becomes "<month
				// name>, <year>".
				monthYearView.setText(res2[month - 1] +", "+ year);
				//update calendar for generate scheme date
				datePeriodCalendar.setSelectedCalendar(datePeriodCalendar.getCalendarForMonth(month));
				calendarView.setSchemeDate(datePeriodCalendar.getSchemeDate());
			}
		});
		// 46 dp per calendar row, e.g. 92 px at density 2.0.
		calendarView.setCalendarItemHeight(dpToPx(getContext(), 46));

		//update calendar for generate scheme date
		datePeriodCalendar.setSelectedCalendar(datePeriodCalendar.getCalendarForMonth(calendarView.getCurMonth()));
		// Marks the month shown on opening; otherwise marks would appear only after the first page
		// change.
		calendarView.setSchemeDate(datePeriodCalendar.getSchemeDate());

		final AlertDialog dialog = adb.create();

		dialog.show();
	}

	/**
	 * Shows the picture's bitmap in a full-screen popup centred on this view. The popup stays
	 * until its close icon is tapped.
	 */
	private void showFullImage(GalleryPicture picture) {
		final LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(R.layout.popup_full_image, null);

		fullImagePopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		ImageView imgClose = v.findViewById(R.id.img_close);
		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fullImagePopup.dismiss();
			}
		});

		ImageView imgPicture = v.findViewById(R.id.img_picture);
		imgPicture.setImageBitmap(picture.getBitmap());

		fullImagePopup.showAtLocation(this, Gravity.CENTER, 0, 0);
	}

	/**
	 * Hides each source the adapter does not allow, e.g. without camera permission in the adapter
	 * the camera entry is hidden. The remaining entries act on the tapped picture.
	 */
	private void showPictureMenu(View view, GalleryPicture picture, GalleryAdapter adapter) {
		PopupMenu menu = new PopupMenu(getContext(), view);
		menu.inflate(R.menu.menu_imgallery);
		if (!adapter.isNativeAllowed())
			menu.getMenu().findItem(R.id.menu_scr_native).setVisible(false);
		if (!adapter.isGalleryAllowed())
			menu.getMenu().findItem(R.id.menu_scr_gallery).setVisible(false);
		if (!adapter.isCameraAllowed())
			menu.getMenu().findItem(R.id.menu_scr_camera).setVisible(false);
		if (!adapter.isLinkAllowed())
			menu.getMenu().findItem(R.id.menu_scr_link).setVisible(false);

		menu.setOnMenuItemClickListener(item -> this.onPictureMenuItem(picture, item));
		menu.setOnDismissListener(ConsistView::onMenuDismiss);
		menu.show();
	}

	private static void onMenuDismiss(PopupMenu menu) {
	}

	/**
	 * Returns true for the four known entries so the menu treats the click as handled. Only
	 * gallery and camera start a request; native and link are consumed without action, and unknown
	 * ids return false.
	 */
	private boolean onPictureMenuItem(GalleryPicture picture, MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case R.id.menu_scr_native:
				break;
			case R.id.menu_scr_gallery:
				requestGalleryPicture(picture);
				break;
			case R.id.menu_scr_camera:
				requestCameraPicture(picture);
				break;
			case R.id.menu_scr_link:
				break;
			default:
				return false;
		}
		return true;
	}

	/**
	 * The camera is launched only after the permission is granted. Cancelling, softly or hard,
	 * does nothing, so pendingPicture and photoUri keep their old values.
	 */
	private void requestCameraPicture(GalleryPicture picture) {
		cameraPermissionHelper.requestPermission(
				Manifest.permission.CAMERA,
				new PermissionHelper.PermissionCallback() {

					@Override
					public void onGranted(String permission) {
						// Recorded before launching so the result can be routed to this picture.
						pendingPicture = picture;
						photoUri = getCacheUriFile();

						Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// With EXTRA_OUTPUT the camera writes the full image to photoUri instead
						// of returning a small thumbnail in the result.
						cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
						resultLauncher.launch(cameraIntent, 1003, ConsistView.this);
					}

					@Override
					public void onCancel(String permission) {

					}

					@Override
					public void onCancelHard(String permission) {

					}
				});
	}

	/**
	 * Creates an empty temp file named "img_…" with the default ".tmp" suffix in the system temp
	 * directory. It then maps the file to a content Uri through FileProvider, which throws
	 * IllegalArgumentException unless the authority and the file's directory match a provider
	 * declared in the manifest.
	 */
	private Uri getCacheUriFile() {
		File dest = null;
		File photosDirectory = Environment.getDownloadCacheDirectory();
		try {
			dest = File.createTempFile("img_", null);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return FileProvider.getUriForFile(getContext(),
				"com.example.booking.MainScreen.provider", dest);
	}

	private static File getOutputMediaFile() {
		File mediaStorageDir = Environment.getDownloadCacheDirectory();

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d("RoomBooking", "failed to create directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");

		return mediaFile;
	}

	private Uri getOutputMediaFileUri() {
		return Uri.fromFile(getOutputMediaFile());
	}

	/**
	 * Discards all cards and builds them again from the elements' current values.
	 */
	public void refresh() {
		rebuildItems();
	}

	/**
	 * Needs a gallery card to have been built, since galleryAdapter is null before that.
	 */
	public void notifyGalleryChanged() {
		galleryAdapter.notifyDataSetChanged();
	}

	/**
	 * Sets the payment to room cost times whole days between the period's start and end. It runs
	 * only when payment, period and room elements all exist, the room is enabled, the payment card
	 * is bound and the payment is not locked.
	 */
	private void updatePaymentAmount() {
		EditPayment editPayment = (EditPayment) consistPack.get(ConsistKey.EDIT_PAYMENT);
		DatePeriod datePeriod = (DatePeriod) consistPack.get(ConsistKey.DATE_PERIOD);

		RentedRoom rentedRoom = (RentedRoom) consistPack.get(ConsistKey.RENTED_ROOM);

		if (editPayment != null && datePeriod != null && rentedRoom != null
				&& rentedRoom.isEnabled()
				&& editPayment.getView() != null
				&& !editPayment.isLocked()
		) {
			long diff = datePeriod.getEnd().getTime() - datePeriod.getStart().getTime();
			// TimeUnit.convert truncates, so 3 days 5 hours gives 3 days, and with a cost of 1200
			// the payment becomes 3600.
			int days = (int)TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

			// getView returns the whole payment card bound in rebuildItems, so the amount field is
			// found inside it.
			EditText editPayment2 = ((View) editPayment.getView()).findViewById(R.id.edit_payment);
			// Setting the text also fires the field's TextWatcher, which stores the parsed value;
			// the setPayment call below stores the same amount even when 0 leaves the field empty.
			setAmountText(rentedRoom.getRoom().getCost() * days, editPayment2);
			editPayment.setPayment(rentedRoom.getRoom().getCost() * days);
		}
	}

	/**
	 * Margins, radius, padding and elevation are given in raw pixels, not dp.
	 */
	private CardView createItemCard() {
		CardView cardView = new CardView(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(4, 4, 4, 4);
		cardView.setLayoutParams(layoutParams);
		cardView.setRadius(9);
		cardView.setContentPadding(15, 15, 15, 15);
		cardView.setCardBackgroundColor(Color.parseColor("#FFC6D6C3")); //green gray
		cardView.setMaxCardElevation(15);
		cardView.setCardElevation(0);
		return cardView;
	}

	/**
	 * Adding 0.5 before the cast rounds to the nearest pixel: 46 dp at density 2.625 is 120.75,
	 * which becomes 121.
	 */
	private static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Clearing first keeps repeated calls from stacking duplicate cards. itemView is the card body
	 * and finalItemView the widget handed to bindView. Types matched by neither if-chain get no
	 * card and are never bound.
	 */
	private void rebuildItems() {
		removeAllViews();

		for (int i = 0; i < consistPack.size(); i++) {
			View itemView = null;
			View finalItemView = null;

			final ConsistElement element = consistPack.getElement(i);

			// Null slots are skipped, but numbering still uses the index, so elements at 0 and 2
			// get titles "1." and "3.".
			if (element == null) {
				continue;
			}

			if (element instanceof FullNameItem) {
				itemView = inflater.inflate(R.layout.item_edit_fullname, this, false);
				EditText editText = itemView.findViewById(R.id.edit_full_name);

				finalItemView = editText;

				editText.setText(((FullNameItem) element).getFullName());

				// Each keystroke stores the full text and notifies, with no debouncing.
				editText.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						((FullNameItem) element).setFullName(s.toString());
						element.notifyChanged();
					}
				});

			} else if (element instanceof DatePeriod) { //DATE_PERIOD:
				itemView = inflater.inflate(R.layout.item_edit_date_period, this, false);
				TextView textDateBegin = itemView.findViewById(R.id.text_date_begin); //заезд
				textDateBegin.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Loads the start date into the shared calendar so the dialog opens on it.
						// setDate also makes this field the target dateView.
						selectedDate = ((DatePeriod) element).getStart();
						if (selectedDate != null) {
							calendar.setTime(selectedDate);
						}
						setDate(v);
						element.notifyChanged();
					}
				});
				TextView textDateEnd = itemView.findViewById(R.id.text_date_end);  //выезд
				textDateEnd.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedDate = ((DatePeriod) element).getEnd();
						if (selectedDate != null) {
							calendar.setTime(selectedDate);
						}
						setDate(v);
						element.notifyChanged();
					}
				});

				// A local calendar shadows the shared field, so the field is untouched here. The
				// element gets the zone's raw offset, which excludes daylight saving.
				Calendar calendar = Calendar.getInstance();
				((DatePeriod) element).setTimeZoneOffset(calendar.getTimeZone().getRawOffset());

				// getStart and getEnd must be non-null here, since setTime is called on them
				// unchecked, unlike in the click handlers.
				calendar.setTime(((DatePeriod) element).getStart());
				setDateText(textDateBegin, calendar);

				calendar.setTime(((DatePeriod) element).getEnd());
				setDateText(textDateEnd,
						calendar);

			} else if (element instanceof BookingTimeItem) { //BOOKING_TIME_DATE:

				final BookingTimeItem bookingTimeItem = ((BookingTimeItem) element);

				// The same element is also cast to DatePeriodCalendar. Because this branch is
				// tested first, an element that is both gets this booking-date card, not the range
				// card.
				final DatePeriodCalendar currentCalendar = ((DatePeriodCalendar) element);
				itemView = inflater.inflate(R.layout.item_edit_booking_date, this, false);

				TextView textBookingDate = itemView.findViewById(R.id.text_booking_date);
				// Opens the range picker in start mode with no end view, so only this field is
				// updated.
				textBookingDate.setOnClickListener(v -> pickBookingDate(currentCalendar, element, v));

				Spinner spinnerBookingTime = itemView.findViewById(R.id.spinner_booking_time);
				ArrayAdapter arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, TimePeriod.TimeSlots.getAll());
				arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinnerBookingTime.setAdapter(arrayAdapter);
				spinnerBookingTime.setSelection(bookingTimeItem.getSelected());

				spinnerBookingTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						bookingTimeItem.setSelected(position);
						element.notifyChanged();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

			} else if (element instanceof DatePeriodCalendar) { //DATE_PERIOD_CALENDAR:

				// Both fields open the same range dialog, differing only in which side is
				// preselected, and both are refreshed on Choose.
				final DatePeriodCalendar currentCalendar = ((DatePeriodCalendar) element);
				itemView = inflater.inflate(R.layout.item_edit_date_period, this, false);
				final TextView rangeBeginView = itemView.findViewById(R.id.text_date_begin);
				final TextView rangeEndView = itemView.findViewById(R.id.text_date_end);
				rangeBeginView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedCalendarInfo = currentCalendar.getStartCalendar();
						if (selectedCalendarInfo != null)
							calendar.setTimeInMillis(selectedCalendarInfo.q());
						showRangePicker("Calendar", currentCalendar, true, rangeBeginView, rangeEndView);
						element.notifyChanged();
					}
				});
				rangeEndView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedCalendarInfo = currentCalendar.getEndCalendar();
						if (selectedCalendarInfo != null)
							calendar.setTimeInMillis(selectedCalendarInfo.q());
						showRangePicker("Calendar", currentCalendar, false, rangeBeginView, rangeEndView);
						element.notifyChanged();
					}
				});

				setCalendarText(rangeBeginView, currentCalendar.getStartCalendar());
				setCalendarText(rangeEndView, currentCalendar.getEndCalendar());

			} else if (element instanceof DateItem) { //DATE:
				itemView = inflater.inflate(R.layout.item_edit_date, this, false);
				TextView textDate = itemView.findViewById(R.id.text_date);
				textDate.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedDate = ((DateItem) element).getDate();
						if (selectedDate != null) {
							calendar.setTime(selectedDate);
						}
						setDate(v);
						element.notifyChanged();
					}
				});

				Calendar calendarForConsist = Calendar.getInstance();
				// A missing date is replaced by the current time, so the card never starts blank
				// and the element gets a date.
				if (((DateItem)element).getDate() == null) {
					((DateItem) element).setDate(Calendar.getInstance().getTime());
				}
				DateItem date = ((DateItem) element);
				date.setTimeZoneOffset(calendarForConsist.getTimeZone().getRawOffset());

				calendarForConsist.setTime(date.getDate());
				setDateText(textDate,
						calendarForConsist);
			} else if (element instanceof TimePeriod) { //TIME_PERIOD :
				final TimePeriod timePeriod = ((TimePeriod) element);
				itemView = inflater.inflate(R.layout.item_edit_time_period, this, false);

				Spinner spinnerTimeBegin = itemView.findViewById(R.id.spinner_time_begin);

				ArrayAdapter arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, timePeriod.getSlots());
				arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinnerTimeBegin.setAdapter(arrayAdapter);
				spinnerTimeBegin.setSelection(timePeriod.getStartIndex());

				spinnerTimeBegin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// Spinner calls onItemSelected once after layout with the preset index.
						// The comparison keeps that first call from counting as a change.
						if (timePeriod.getStartIndex() != position) {
							timePeriod.setStartIndex(position);
							element.notifyChanged();
                        }
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

				Spinner spinnerTimeEnd = itemView.findViewById(R.id.spinner_time_end);

				ArrayAdapter timeEndArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, timePeriod.getSlots());
				timeEndArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinnerTimeEnd.setAdapter(timeEndArrayAdapter);
				spinnerTimeEnd.setSelection(timePeriod.getEndIndex());

				spinnerTimeEnd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						if (timePeriod.getEndIndex() != position) {
                            timePeriod.setEndIndex(position);
                            element.notifyChanged();
                        }
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
			} else if (element instanceof PhotoDocuments) { //GALLERY:
				PhotoDocuments gallery = (PhotoDocuments) element;
				itemView = inflater.inflate(R.layout.item_edit_photo_documents, this, false);
				RecyclerView recyclerView = itemView.findViewById(R.id.rec_gallery);
				// Pictures are laid out three per row with 10 px spacing.
				recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

				galleryAdapter = new GalleryAdapter(getContext(), gallery.getPictures());
				galleryAdapter.setSpacing(10);
				// A tap opens the source menu for that picture, and a long press shows it full
				// size.
				galleryAdapter.setListener(new GalleryListener() {
					@Override
					public void onItemClick(View view, GalleryPicture picture) {
						showPictureMenu(view, picture, galleryAdapter);
						element.notifyChanged();
					}

					@Override
					public void onItemLongClick(View view, GalleryPicture picture) {
						showFullImage(picture);
					}
				});
				recyclerView.setAdapter(galleryAdapter);
				galleryAdapter.notifyDataSetChanged();

				finalItemView = recyclerView;

			} else if (element instanceof ContactDetails) { //CONTACT_DETAILS:
				itemView = inflater.inflate(R.layout.item_edit_contact_details, this, false);
				EditText editText = itemView.findViewById(R.id.edit_tenant_contacts);
				finalItemView = editText;

				// Only the "PHONE" contact is edited here; a missing one leaves the field empty.
				String phone = ((ContactDetails) element).getContact("PHONE");
				if (phone != null) {
					editText.setText(phone);
				}

				editText.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						((ContactDetails) element).setContact("PHONE", s.toString());
						element.notifyChanged();
					}
				});
			} else if (element instanceof CustomViewItem) {
				// The element supplies the layout id and fills the inflated view itself; the whole
				// view is what gets bound.
				itemView = inflater.inflate(element.getLayoutId(), this, false);
				((CustomViewItem)element).initView(itemView);
				finalItemView = itemView;
			} else if (element instanceof ClientContactElement) { //CONSIST_CONTACT_DETAILS:
				itemView = inflater.inflate(element.getLayoutId(), this, false);
				((ClientContactElement)element).initView(itemView);
				finalItemView = itemView;
			} else if (element instanceof RentedRoom) { //RENTED_ROOM:
				itemView = inflater.inflate(R.layout.item_spinner, this, false);

				Spinner spinner = itemView.findViewById(R.id.spinner_consist);
				finalItemView = spinner;

				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						RentObject newRoom = (RentObject) parent.getItemAtPosition(position);
						RentObject oldRoom = ((RentedRoom) element).getRoom();
						// Rooms are compared by reference. When the previous room was null, the
						// first selection is stored without a notification.
						if (oldRoom != newRoom) {
							((RentedRoom) element).setRoom(newRoom);
							if (oldRoom != null) {
								element.notifyChanged();
							}
						}
						// Runs on every selection, including the first one after layout, so the
						// payment is filled in as soon as the card appears.
						updatePaymentAmount();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

				//spinner
				ArrayAdapter<RentObject> dataAdapter = new RoomAdapter(getContext(), DataLists.getRooms());
				spinner.setAdapter(dataAdapter);

				RentObject room = ((RentedRoom) element).getRoom();
				if (room != null) {
					// The list's own object is looked up by id first, because
					// ArrayAdapter.getPosition compares with equals and the element may hold a
					// different instance.
					spinner.setSelection(dataAdapter.getPosition(DataLists.getRoomById(room.getId())));
				}

				// A disabled element shows its room but cannot be changed.
				if (!element.isEnabled()) {
					spinner.setEnabled(false);
				}

			} else if (element instanceof OptionItem) { //OPTION:
				final OptionItem optionStatus = ((OptionItem) element);
				itemView = inflater.inflate(R.layout.item_spinner, this, false);
				//spinner
				Spinner spinner = itemView.findViewById(R.id.spinner_consist);

				optionStatus.reset();
				spinner.setAdapter(null);

				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						OptionItem.Option newStatus = (OptionItem.Option) parent.getItemAtPosition(position);
						OptionItem.Option oldStatus = optionStatus.getSelectedOption();
						if (oldStatus != newStatus) {
							optionStatus.setSelectedOption(newStatus);
							if (oldStatus != null) {
								element.notifyChanged();
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

				spinner.setSelection(optionStatus.getSelectedIndex());
			}

			// This is a separate if-chain, so a TextMessage is matched after the first chain.
			// Editable messages get an EditText with the element's input type; read-only ones get
			// a TextView.
			if (element instanceof TextMessage) { //TEXT_MESSAGE:
				TextMessage text = (TextMessage) element;
				if (text.isEditable()) {
					itemView = inflater.inflate(R.layout.item_edit_text_message, this, false);
					EditText editText = itemView.findViewById(R.id.edit_text_consist);
					finalItemView = editText;
					editText.setHint(text.getHint());
					editText.setText(text.getText());
					// A multiline message ORs in TYPE_TEXT_FLAG_MULTI_LINE, e.g. TYPE_CLASS_TEXT
					// becomes TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE.
					editText.setInputType(text.getInputType() | (text.isMultiline() ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0));
					editText.addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						}

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
						}

						@Override
						public void afterTextChanged(Editable s) {
							((TextMessage) element).setText(s.toString());
							element.notifyChanged();
						}
					});
				} else {
					itemView = inflater.inflate(R.layout.item_text_message, this, false);
					TextView textConsist = itemView.findViewById(R.id.text_consist);
					finalItemView = textConsist;
					textConsist.setHint(text.getHint());
					textConsist.setText(text.getText());
				}

			} else if (element instanceof AgentItem) { //AGENTS
				itemView = inflater.inflate(R.layout.item_spinner, this, false);

				Spinner spinner = itemView.findViewById(R.id.spinner_consist);
				finalItemView = spinner;

				//spinner
				ArrayAdapter<Agent> dataAdapter = new AgentAdapter(getContext(), DataLists.getAgents());
				spinner.setAdapter(dataAdapter);

				Agent agent = ((AgentItem) element).getAgent();
				if (agent != null) {
					// Same lookup by id as for rooms, so getPosition finds the adapter's own
					// Agent.
					spinner.setSelection(dataAdapter.getPosition(DataLists.getAgentById(agent.getId())));
				}

				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						Agent agent = (Agent) parent.getItemAtPosition(position);
						((AgentItem) element).setAgent(agent);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
			} else if (element instanceof BookingStatusItem) { //BOOKING_STATUS:
				itemView = inflater.inflate(R.layout.item_status_booking, this, false);

				final BookingStatusItem bookingStatus = ((BookingStatusItem) element);

				Switch swBooking = itemView.findViewById(R.id.switch_status_booking);
				finalItemView = swBooking;

				final TextView textLive = itemView.findViewById(R.id.text_live);

				// intValue compares the two numbers, whereas == on two Integer objects would
				// compare references.
				swBooking.setChecked(((BookingStatusItem) element).getStatus().intValue() == ((BookingStatusItem) element).getTargetStatus().intValue());
				// A checked switch darkens the label; an unchecked one keeps the layout's colour
				// until toggled.
				if (swBooking.isChecked()) {
					textLive.setTextColor(getContext().getResources().getColor(R.color.black));
				}

				swBooking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						((BookingStatusItem) element).setLive(isChecked);
						textLive.setTextColor(isChecked
								? getContext().getResources().getColor(R.color.black)
								: getContext().getResources().getColor(R.color.text_gray));
					}
				});

				ImageView imgCancelBooking = itemView.findViewById(R.id.img_cancel_booking);
				// The element supplies the cancel action for the cross icon.
				imgCancelBooking.setOnClickListener(bookingStatus.getCancelListener());

			} else if (element instanceof SwitchItem) { //SWITCH_TYPE:
				itemView = inflater.inflate(R.layout.item_switch_box, this, false);
				final Switch switcher = itemView.findViewById(R.id.item_switch);
				finalItemView = switcher;

				final SwitchItem switchType = ((SwitchItem) element);

				switcher.setChecked(switchType.isChecked());
				// The switch label follows its state, using the element's on and off texts.
				switcher.setText(switcher.isChecked() ? switchType.getOnText() : switchType.getOffText());

				switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						switchType.setChecked(isChecked);
						switcher.setText(isChecked ? switchType.getOnText() : switchType.getOffText());
						if (switchType.getListener() != null) {
							// The listener is optional and receives the element's value after the
							// new state has been stored.
							switchType.getListener().onChangeValue(switchType.getValue());
						}
					}
				});

			} else if (element instanceof EditBox) {
				EditBox editBoxItem = (EditBox) element;
				itemView = inflater.inflate(R.layout.item_edit_text_message, this, false);
				EditText editText = itemView.findViewById(R.id.edit_text_consist);
				finalItemView = editText;
				editText.setHint(editBoxItem.getHint());
				editText.setText(editBoxItem.getText());

				// -1 means keep the input type set in the layout.
				if (editBoxItem.getInputType() != -1) {
					editText.setInputType(editBoxItem.getInputType());
				}

				editText.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						editBoxItem.setText(s.toString());
						element.notifyChanged();
					}
				});

			} else if (element instanceof EditPayment) {
				itemView = createPaymentView((EditPayment) element);
				// The whole payment card is bound, which is why updatePaymentAmount searches it
				// for the amount field.
				finalItemView = itemView;
			}

			// Wraps the body in a vertical layout under a 22 sp accent-coloured title "n.
			// <title>", puts it in a card and binds the element only once the card is in place.
			if (itemView != null) {
				TextView title = new TextView(getContext());
				title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
				title.setTextColor(getResources().getColor(R.color.colorAccent));
				title.setText(String.valueOf(i + 1) + ". " + element.getTitle());

				LinearLayout layoutItem = new LinearLayout(getContext());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutItem.setOrientation(LinearLayout.VERTICAL);
				layoutItem.setLayoutParams(params);

				layoutItem.addView(title);
				layoutItem.addView(itemView);

				FrameLayout frameLayout = createItemCard();
				frameLayout.addView(layoutItem);

				addView(frameLayout);

				element.bindView(finalItemView);
			}

		}
	}

	/**
	 * The parameter named calendar shadows the shared field, hence this.calendar below. The null
	 * end view makes setCalendarText skip it, so only the tapped field shows the chosen start.
	 */
	private void pickBookingDate(DatePeriodCalendar calendar, ConsistElement element, View v) {
		selectedCalendarInfo = calendar.getStartCalendar();
		if (selectedCalendarInfo != null) {
			this.calendar.setTimeInMillis(selectedCalendarInfo.q());
		}
		showRangePicker("Calendar", calendar, true, (TextView) v, null);
		element.notifyChanged();
	}

	/**
	 * Replaces the pack and rebuilds at once; earlier cards and their listeners are dropped.
	 */
	public void setConsistPack(ConsistPack consistPack) {
		this.consistPack = consistPack;
		rebuildItems();
	}

	/**
	 * The dialog does not block, so setDateText runs immediately. It shows the calendar's current
	 * date and makes v the dateView that dateSetListener will update.
	 */
	public void setDate(View v) {
		new DatePickerDialog(getContext(), dateSetListener,
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
		setDateText(v, calendar);
	}

	/**
	 * Writes year, month and day into the shared calendar, keeping its time of day, then into
	 * selectedDate in place. It then refreshes dateView and recomputes the payment. selectedDate
	 * must be non-null here: it is the Date the click handler read from the element.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			selectedDate.setTime(calendar.getTimeInMillis());

			setDateText(dateView, calendar);
			updatePaymentAmount();
		}
	};

	/**
	 * Must be set before any camera or gallery request, since both launch through it.
	 */
	public void setListener(ResultLauncher listener) {
		this.resultLauncher = listener;
	}

	/**
	 * Either fills the picture the menu was opened on or appends a new one, then redraws the grid;
	 * galleryAdapter must exist in both cases.
	 */
	public void setPictureToGallery(Bitmap bitmap) {
		if (pendingPicture != null) {
			pendingPicture.setBitmap(bitmap);
		} else
			galleryAdapter.addPicture(bitmap);
		galleryAdapter.notifyDataSetChanged();
	}

	public void setRequestCameraPermissionHelper(PermissionHelper permissionHelper) {
		this.cameraPermissionHelper = permissionHelper;
	}

	public void setRequestMediaPermissionHelper(PermissionHelper permissionHelper) {
		this.mediaPermissionHelper = permissionHelper;
	}

	/**
	 * Asks for storage read permission, then opens the system image picker on external images. The
	 * target picture is recorded for setPictureToGallery; cancelling leaves everything unchanged.
	 */
	public void requestGalleryPicture(GalleryPicture picture) {
		mediaPermissionHelper.requestPermission(
				Manifest.permission.READ_EXTERNAL_STORAGE,
				new PermissionHelper.PermissionCallback() {
					@Override
					public void onGranted(String permission) {
						pendingPicture = picture;
						photoUri = getCacheUriFile();

						Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						// The picked image comes back as the result's data Uri, under its own
						// request code.
						resultLauncher.launch(i, 1004, ConsistView.this);
					}

					@Override
					public void onCancel(String permission) {

					}

					@Override
					public void onCancelHard(String permission) {

					}
				});
	}
}
