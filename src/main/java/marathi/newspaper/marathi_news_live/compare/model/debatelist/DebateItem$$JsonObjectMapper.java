/*
 * Reads and writes DebateItem as JSON for LoganSquare, and DataItem's mapper calls it for each
 * debate element. parseField stores nine known keys as strings and ignores the rest, and serialize
 * writes them back in a fixed order.
 */
package marathi.newspaper.marathi_news_live.compare.model.debatelist;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

 public final class DebateItem$$JsonObjectMapper extends JsonMapper<DebateItem> {

  public DebateItem parse(JsonParser jp0) throws IOException {
    DebateItem parsed = new DebateItem();
    if (jp0.getCurrentToken() == null) {
      jp0.nextToken();
    }
    // A non-object value, such as null or a number inside the debate list, is skipped and gives
    // null instead of an empty item.
    if (jp0.getCurrentToken() != JsonToken.START_OBJECT) {
      jp0.skipChildren();
      return null;
    }
    // skipChildren passes over any object or array under a key, so a value like "image": {...} is
    // stepped over whole before the next name is read.
    while (jp0.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp0.getCurrentName();
      jp0.nextToken();
      parseField(parsed, fieldName, jp0);
      jp0.skipChildren();
    }
    return parsed;
  }

   public void parseField(DebateItem instance, String fieldName, JsonParser jp0) throws IOException {
    // Each key is read with getValueAsString, so a numeric rating such as 4.5 is kept as the text
    // "4.5", while JSON null, objects and arrays become null. A key seen twice keeps its last
    // value.
    if ("debate_id".equals(fieldName)) {
      instance.setDebateId(jp0.getValueAsString(null));
    } else if ("debate_name".equals(fieldName)) {
      instance.setDebateName(jp0.getValueAsString(null));
    } else if ("debate_url".equals(fieldName)) {
      instance.setDebateUrl(jp0.getValueAsString(null));
    } else if ("image".equals(fieldName)) {
      instance.setImage(jp0.getValueAsString(null));
    } else if ("language".equals(fieldName)) {
      instance.setLanguage(jp0.getValueAsString(null));
    } else if ("language_id".equals(fieldName)) {
      instance.setLanguageId(jp0.getValueAsString(null));
    } else if ("media_id".equals(fieldName)) {
      instance.setMediaId(jp0.getValueAsString(null));
    } else if ("media_name".equals(fieldName)) {
      instance.setMediaName(jp0.getValueAsString(null));
    } else if ("rating".equals(fieldName)) {
      instance.setRating(jp0.getValueAsString(null));
    }
  }

   /**
    * Fields are written in this fixed order whatever the input order was. A null field is left out
    * rather than written as null, so a key that was parsed as JSON null disappears on output.
    */
   public void serialize(DebateItem object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getDebateId() != null) {
      jgen.writeStringField("debate_id", object.getDebateId());
    }
    if (object.getDebateName() != null) {
      jgen.writeStringField("debate_name", object.getDebateName());
    }
    if (object.getDebateUrl() != null) {
      jgen.writeStringField("debate_url", object.getDebateUrl());
    }
    if (object.getImage() != null) {
      jgen.writeStringField("image", object.getImage());
    }
    if (object.getLanguage() != null) {
      jgen.writeStringField("language", object.getLanguage());
    }
    if (object.getLanguageId() != null) {
      jgen.writeStringField("language_id", object.getLanguageId());
    }
    if (object.getMediaId() != null) {
      jgen.writeStringField("media_id", object.getMediaId());
    }
    if (object.getMediaName() != null) {
      jgen.writeStringField("media_name", object.getMediaName());
    }
    if (object.getRating() != null) {
      jgen.writeStringField("rating", object.getRating());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
