/*
 * Reads and writes DataItem as JSON for LoganSquare using Jackson's streaming parser and
 * generator. parse walks each field of an object into parseField, which builds the debate list
 * through the shared DebateItem mapper, and serialize writes the same keys back.
 */
package marathi.newspaper.marathi_news_live.compare.model.debatelist;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DataItem$$JsonObjectMapper extends JsonMapper<DataItem> {
  private static final JsonMapper<DebateItem> marathi_newspaper_marathi_news_live_compare_model_debatelist_DebateItems$JsonObjectMapper = LoganSquare.mapperFor(DebateItem.class);

  public DataItem parse(JsonParser jp0) throws IOException {
    DataItem parsed = new DataItem();
    if (jp0.getCurrentToken() == null) {
      jp0.nextToken();
    }
    if (jp0.getCurrentToken() != JsonToken.START_OBJECT) {
      jp0.skipChildren();
      return null;
    }
    // skipChildren after each field steps over the nested value of an unknown key, so the loop
    // resumes at the next field name.
    while (jp0.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp0.getCurrentName();
      jp0.nextToken();
      parseField(parsed, fieldName, jp0);
      jp0.skipChildren();
    }
    return parsed;
  }

   public void parseField(DataItem instance, String fieldName, JsonParser jp0) throws IOException {
    if ("debate".equals(fieldName)) {
      // A non-object element makes the DebateItem mapper return null, and that null is still
      // added, so [{...}, null] gives two entries. A debate value that is not an array sets the
      // list to null.
      if (jp0.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DebateItem> collection0 = new ArrayList<DebateItem>();
        while (jp0.nextToken() != JsonToken.END_ARRAY) {
          DebateItem item0;
          item0 = marathi_newspaper_marathi_news_live_compare_model_debatelist_DebateItems$JsonObjectMapper.parse(jp0);
          collection0.add(item0);
        }
        instance.setDebate(collection0);
      } else {
        instance.setDebate(null);
      }
    } else if ("value".equals(fieldName)) {
      // Numbers come back as text, so 5 becomes "5". JSON null, objects and arrays give null.
      instance.setValue(jp0.getValueAsString(null));
    }
  }

   public void serialize(DataItem object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<DebateItem> collection11 = object.getDebate();
    if (collection11 != null) {
      jgen.writeFieldName("debate");
      jgen.writeStartArray();
      for (DebateItem element2 : collection11) {
        // Null elements are dropped on output, so the two-entry list above is written back with
        // one.
        if (element2 != null) {
          marathi_newspaper_marathi_news_live_compare_model_debatelist_DebateItems$JsonObjectMapper.serialize(element2, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (object.getValue() != null) {
      jgen.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
