/*
 * Sends requests to one configured API address on background threads and reports results to the
 * main thread through an Android Handler. build installs the single instance with its handler,
 * response handler and URL, and must run before any send. The token sent in the X-App-Token header
 * starts empty until setToken is called. sendObject posts a request as JSON, reads the reply and
 * passes it to receiveObjResponse, which parses it into a NetResponse and lets the
 * NetResponseHandler convert successful results. It then posts a Message carrying the status, sync
 * number, action and object. Photo uploads report only success or failure under a fixed action
 * name.
 */
package biz.fenrerel.data.network.webnik;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class WebServer {

    /**
     * Shared by all threads; a new Gson is created from it for each parse or serialization.
     */
    private static GsonBuilder builder = new GsonBuilder();
    /**
     * The single instance. It is replaced on every build call, after which replies are posted to
     * the new handler.
     */
    private static WebServer webServer;
    /**
     * Static, so build also changes the URL that later requests use.
     */
    private static String apiUrl;
    private static String token = "";
    private Handler mainHandler;
    private NetResponseHandler netResponseHandler;

    private WebServer(Handler mainHandler, NetResponseHandler responseHandler, String newApiUrl){
        this.mainHandler = mainHandler;
        this.netResponseHandler = responseHandler;
        apiUrl = newApiUrl;
    }

    public static boolean build(Handler mainHandler, NetResponseHandler responseHandler, String newApiUrl) {
        webServer = null;
        webServer = new WebServer(mainHandler, responseHandler, newApiUrl);
        return true;
    }

    public static void setToken(String responseToken){
        token = responseToken;
    }

    static String getApiUrl(){
        return apiUrl;
    }

    static String getToken(){
        return token;
    }

    static WebServer getInstance(){
        return webServer;
    }

    public static void sendAction(String action){
        sendObject(new NetRequest.Builder().newNetRequest().setAction(action).build());
    }

    public synchronized void sendObjSubscribers(String action, Object obj, NetStatus status){
        sendObjSubscribers(action, obj, status, -1);
    }

    /**
     * Builds one Message per event: what holds the NetStatus ordinal, arg1 the sync number (-1
     * from the public overload), obj the payload, and the bundle key action the action name, which
     * may be null. Receivers decode what by NetStatus ordering, so reordering that enum changes
     * its meaning. With no handler the event is dropped.
     */
    private synchronized void sendObjSubscribers(String action, Object obj, NetStatus status, int syncNum){
        if(mainHandler != null){
            Message message = new Message();
            message.what = status.ordinal();
            message.arg1 = syncNum;
            message.obj = obj;
            message.getData().putString("action", action);
            mainHandler.sendMessage(message);
        }
    }

    /**
     * Has three outcomes. Text that Gson cannot parse, or that parses to null such as an empty
     * string, is posted as BAD with no action and the raw text. A result code of 200 goes through
     * the response handler and is posted as GOOD with the server's sync number. Any other code
     * posts the NetResponse itself as BAD.
     */
    public static synchronized void receiveObjResponse(String jsonResult){
        if(webServer != null) {
            NetResponse response;
            try {
                response = builder.create().fromJson(jsonResult, NetResponse.class);
            } catch (JsonParseException e) {
                response = null;
            }
            if (response == null) {
                webServer.sendObjSubscribers(null, jsonResult, NetStatus.BAD);
                return;
            }
            Object obj;
            if (response.getResultCode() == 200){
                obj = webServer.netResponseHandler.handle(response);
                webServer.sendObjSubscribers(response.getAction(), obj, NetStatus.GOOD, response.getSyncNum());
            } else {
                webServer.sendObjSubscribers(response.getAction(), response, NetStatus.BAD);
            }
        }
    }

    /**
     * Posts the raw reply under the bundle key json, with what and arg1 left at zero, for
     * receivers that parse the text themselves.
     */
    private synchronized void sendResponseSubscribers(String jsonResult){
        if(mainHandler != null) {
            Message message = new Message();
            message.getData().putString("json", jsonResult);
            mainHandler.sendMessage(message);
        }
    }

    public static synchronized void receiveHttpResponse(String jsonResult){
        if(webServer != null) {
            webServer.sendResponseSubscribers(jsonResult);
        }
    }

    /**
     * Returns at once because the request runs on a new thread, so replies arrive later and can
     * come in any order across calls.
     */
    public static synchronized void sendObject(NetRequest netRequest){
        new Thread(() -> {
            HttpURLConnection connection = null;

            try {
                URL url = new URL(getApiUrl());
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                // Waits up to 10 seconds to connect and 60 seconds for each read. A timeout is an
                // IOException and is reported as BAD with its message.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(60000);
                connection.setDoOutput(true);
                connection.setRequestProperty( "Content-Type", "application/json");
                connection.setRequestProperty("X-App-Token", getToken());
                OutputStream outStream = connection.getOutputStream();
                String jsonString = builder.create().toJson(netRequest);
                outStream.write(jsonString.getBytes());
                connection.setInstanceFollowRedirects(false);
                connection.connect();

                InputStream stream;

                int responseCode = connection.getResponseCode();
                // Any status other than 200 reads the error stream, so a server error body still
                // reaches receiveObjResponse and is reported under its own result code.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    stream = connection.getErrorStream();
                } else {
                    stream = connection.getInputStream();
                }
                // Status codes 300 to 399 are reported as BAD with no payload, and their body is
                // not read.
                if ((responseCode >= HttpURLConnection.HTTP_MULT_CHOICE)
                        && (responseCode < 400)) {
                    webServer.sendObjSubscribers(netRequest.getAction(), null, NetStatus.BAD);
                    return;
                }
                if (stream == null) {
                    webServer.sendObjSubscribers(netRequest.getAction(), null, NetStatus.BAD);
                    return;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();

                // Lines are joined without their line breaks before parsing.
                for(String line; (line = reader.readLine()) != null; ) {
                    buffer.append(line);
                }
                receiveObjResponse(buffer.toString());

            } catch (IOException e) {
                e.printStackTrace();
                webServer.sendObjSubscribers(netRequest.getAction(), e.getMessage(), NetStatus.BAD);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();

    }

    /**
     * Encodes requestPhoto[0] and requestPhoto[1] with Base64 and no line wrapping, then writes
     * them one after the other into one POST body. The array needs at least two entries.
     */
    public static synchronized void sendRequestPhoto(byte[][] requestPhoto){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;

                try {
                    URL url = new URL(getApiUrl());
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setReadTimeout(40000);
                    connection.setDoOutput(true);
                    byte[][] arrRequestEncoded = new byte[requestPhoto.length][];
                    arrRequestEncoded[0] = Base64.encode(requestPhoto[0], Base64.NO_WRAP);
                    arrRequestEncoded[1] = Base64.encode(requestPhoto[1], Base64.NO_WRAP);

                    // sizes of the encoded parts, each followed by ';'
                    String packetSizeLength = "";
                    for(int i = 0; i < arrRequestEncoded.length; i++){
                        byte[] requestPart = arrRequestEncoded[i];
                        packetSizeLength = packetSizeLength + requestPart.length + ";";
                    }
                    // For example, parts of 9 and 5 raw bytes encode to 12 and 8 bytes, giving the
                    // header value "12;8;". This value marks where each part ends in the body.
                    connection.setRequestProperty("X-U-Packet", packetSizeLength);
                    connection.setRequestProperty("X-App-Token", getToken());

                    for (byte[] requestPart : arrRequestEncoded) {
                        connection.getOutputStream().write(requestPart);
                    }
                    connection.connect();
                    InputStream stream;
                    int responseCode = connection.getResponseCode();
                    if (responseCode != 200) {
                        stream = connection.getErrorStream();
                    } else {
                        stream = connection.getInputStream();
                    }
                    if (stream == null) {
                        WebServer.getInstance().sendObjSubscribers("set_booking_photo_doc", "", NetStatus.BAD);
                        return;
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    StringBuffer buffer = new StringBuffer();

                    for(String line; (line = reader.readLine()) != null; ) {
                        buffer.append(line);
                    }
                    // The reply body is read, but only the status decides between GOOD and BAD,
                    // and the payload is always an empty string.
                    if(responseCode == 200)
                        WebServer.getInstance().sendObjSubscribers("set_booking_photo_doc", "", NetStatus.GOOD);
                    else
                        WebServer.getInstance().sendObjSubscribers("set_booking_photo_doc", "", NetStatus.BAD);

                } catch (MalformedURLException e) {
                    // Failures here are logged and reported as BAD.
                    e.printStackTrace();
                    WebServer.getInstance().sendObjSubscribers("set_booking_photo_doc", "", NetStatus.BAD);
                } catch (IOException e) {
                    e.printStackTrace();
                    WebServer.getInstance().sendObjSubscribers("set_booking_photo_doc", "", NetStatus.BAD);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

}
