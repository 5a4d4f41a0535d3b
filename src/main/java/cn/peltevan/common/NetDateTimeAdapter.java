/*
 * Converts between Date and the /Date(ms)/ text in both directions; read accepts an offset suffix,
 * and write never adds one.
 */
package cn.peltevan.common;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Gson's form of a .NET JSON date, "/Date(1433779200000+0800)/": the milliseconds since 1970
 * before the offset.
 */
public class NetDateTimeAdapter extends TypeAdapter<Date> {

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
        } else {
            out.value("/Date(" + date.getTime() + ")/");
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // A JSON null is consumed and read as null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        // Takes the text after '(' up to the first non-digit, so "/Date(1433779200000+0800)/"
        // gives "1433779200000" and the offset is dropped, not applied.
        String millis = text.substring(text.indexOf('(') + 1).split("[^0-9]")[0];
        return new Date(Long.parseLong(millis));
    }
}
