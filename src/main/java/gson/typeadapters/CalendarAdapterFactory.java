/*
 * Serves one shared Calendar adapter to Gson for exactly two raw classes, Calendar and
 * GregorianCalendar, and declines every other type.
 */
package gson.typeadapters;

import java.util.Calendar;
import java.util.GregorianCalendar;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Factory for a type adapter that works for Calendar and GregorianCalendar.
 */
public final class CalendarAdapterFactory implements TypeAdapterFactory {
    public final Class calendarType = Calendar.class;
    public final Class gregorianCalendarType = GregorianCalendar.class;
    public final TypeAdapter typeAdapter;

    public CalendarAdapterFactory(TypeAdapter<Calendar> typeAdapter) {
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Classes are compared by identity on the raw type, so any other subclass of Calendar is
        // declined. A null return tells Gson to try its next factory.
        Class rawType = type.getRawType();
        return rawType == calendarType || rawType == gregorianCalendarType
                ? typeAdapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + calendarType.getName()
                + "+" + gregorianCalendarType.getName()
                + ",adapter=" + typeAdapter + "]";
    }
}
