/*
 * Turns a server response into a domain object chosen by its action name. handle decodes the
 * Base64 result data to text, logs it, and maps each known action to a Gson target type, then
 * parses the text into that type. Counter readings are parsed by hand with org.json instead, and
 * any other action returns the NetResponse itself. Counter names come from the static
 * arrNameCounters array, which must be filled before a counter response arrives, and rooms are
 * looked up through DataLists.
 */
package biz.fenrerel.data.network.webnik;

import android.util.Base64;
import android.util.Log;

import biz.fenrerel.domain.entity.DataAggregator;
import biz.fenrerel.domain.entity.DataLists;
import biz.fenrerel.domain.entity.auth.AuthResult;
import biz.fenrerel.domain.entity.booking.Booking;
import biz.fenrerel.domain.entity.booking.ListBookings;
import biz.fenrerel.domain.entity.company.CommonCompany;
import biz.fenrerel.domain.entity.company.CompanyUser;
import biz.fenrerel.domain.entity.meter.CounterData;
import biz.fenrerel.domain.entity.notifications.AppMessage;
import biz.fenrerel.domain.entity.rent_objects.RentObject;
import biz.fenrerel.domain.entity.tariff.Tariff;
import biz.fenrerel.domain.entity.user.Agent;
import biz.fenrerel.domain.entity.user.UserProfile;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class SampleHandler implements NetResponseHandler {

    /**
     * Counter names by position: a counter id n maps to arrNameCounters[n - 1]. The array is
     * shared by all instances and is never assigned in this class.
     */
    public static String[] arrNameCounters;
    /**
     * One builder is shared by every call, and handle creates a new Gson from it each time.
     */
    private static final GsonBuilder builder = new GsonBuilder();

    public static String[] getNameCounters() {
        return arrNameCounters;
    }

    /**
     * Pairs the comma-separated ids with the comma-separated values by position and joins them as
     * "name: value" lines. For ids "2,1" and values "10,7" with names {"Water","Gas"}, the result
     * is "Gas: 10", a newline, then "Water: 7". The values string needs at least as many entries
     * as the ids string.
     */
    private String getStrCounterData(String id_counters, String values){
        String[] arrCounters = getNameCounters();
        String[] arrIdCounters = id_counters.split(",");
        String[] arrValue = values.split(",");
        String resString = "";
        for (int i = 0; i < arrIdCounters.length; i++) {
            if(i > 0){
                resString = resString + "\n";
            }
            resString = resString + arrCounters[Integer.valueOf(arrIdCounters[i]) - 1] + ": " + arrValue[i];
        }
        return resString;
    }

    @Override
    public <T> T handle(NetResponse response) {

        // new String uses the platform default charset for the decoded bytes; this decoded text is
        // what gets logged and parsed.
        String result = new String(Base64.decode(response.getResultData() , Base64.DEFAULT));
        Log.i("NetResponse GET", result);
        // Stays null only on the branches that return early, so the Gson parse at the end always
        // receives a type.
        Type type = null;

        // Several actions share a target type. The first four all parse to AuthResult, and
        // get_calendar_booking, get_list_booking and get_list_full_booking all parse to a list of
        // Booking.
        if(response.getAction().equals("auth_90")){

            type = new TypeToken<AuthResult>(){}.getType();

        } else if(response.getAction().equals("reg_90")){

            type = new TypeToken<AuthResult>(){}.getType();

        } else if(response.getAction().equals("check_in_by_token")){

            type = new TypeToken<AuthResult>(){}.getType();

        } else if(response.getAction().equals("choose_booking_plan")){

            type = new TypeToken<AuthResult>(){}.getType();


        } else if(response.getAction().equals("get_bind_users")){

            type = new TypeToken<ArrayList<CommonCompany>>(){}.getType();

        } else if(response.getAction().equals("get_list_users")){

            type = new TypeToken<ArrayList<Agent>>(){}.getType();

        } else if(response.getAction().equals("get_profile_name")){

            type = new TypeToken<UserProfile>(){}.getType();

        } else if(response.getAction().equals("get_company_users")){

            type = new TypeToken<ArrayList<CompanyUser>>(){}.getType();

        } else if(response.getAction().equals("get_list_rooms")){

            type = new TypeToken<ArrayList<RentObject>>(){}.getType();

        } else if(response.getAction().equals("get_calendar_booking")){

            type = new TypeToken<ArrayList<Booking>>(){}.getType();

        } else if(response.getAction().equals("get_calendar_booking_days")){

            type = new TypeToken<ListBookings>(){}.getType();

        } else if(response.getAction().equals("get_list_booking")){

            type = new TypeToken<ArrayList<Booking>>(){}.getType();

        } else if(response.getAction().equals("get_list_full_booking")){

            type = new TypeToken<ArrayList<Booking>>(){}.getType();

        } else if(response.getAction().equals("get_booking_by_id")){

            type = new TypeToken<Booking>(){}.getType();

        } else if(response.getAction().equals("get_app_message")){

            type = new TypeToken<ArrayList<AppMessage>>(){}.getType();

        } else if(response.getAction().equals("get_data_lists")){

            type = new TypeToken<DataAggregator>(){}.getType();

        } else if(response.getAction().equals("get_my_tariffs")){

            type = new TypeToken<ArrayList<Tariff>>(){}.getType();

        } else if(response.getAction().equals("set_tariff")){

            type = new TypeToken<Tariff>(){}.getType();

        } else if(response.getAction().equals("get_list_object_counters")){

            ArrayList<CounterData> arrResult = new ArrayList<>();
            try {
                // Each array element needs counters, values, date_recorded in epoch milliseconds
                // (as Date.setTime expects) and id_object.
                JSONArray resjsonArray = new JSONArray(result);
                for (int i = 0; i < resjsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) resjsonArray.get(i);
                    String id_counters = jsonObject.getString("counters");
                    String values = jsonObject.getString("values");
                    String counterData = getStrCounterData(id_counters, values);

                    Date dateRec = new Date();
                    dateRec.setTime(jsonObject.getLong("date_recorded"));

                    // The room must be known to DataLists, since its title becomes the record's
                    // name.
                    RentObject obj = DataLists.getRoomById(jsonObject.getInt("id_object"));
                    CounterData counterObj = new CounterData(0, obj.getTitle(), dateRec, counterData);
                    arrResult.add(counterObj);
                }
            } catch (JSONException e) {
                // A malformed element stops the loop, and the entries parsed before it are still
                // returned.
                e.printStackTrace();
            }

            return (T) arrResult;
        } else {
            // unknown actions pass the response through unchanged
            return (T) response;
        }

        // Reached only from the type-mapping branches; Gson builds the list or object for the
        // chosen type.
        return builder.create().fromJson(result, type);
    }
}
