/*
 * Reads and writes LanguageItem as JSON for LoganSquare with Jackson streaming. parse needs an
 * opening object and returns null otherwise. It feeds each field to parseField, which keeps
 * "language" and "language_id" as strings and ignores other keys. serialize writes the two keys
 * back and leaves out null ones.
 */
package marathi.newspaper.marathi_news_live.compare.model.langmedia;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

 public final class LanguageItem$$JsonObjectMapper extends JsonMapper<LanguageItem> {

  public LanguageItem parse(JsonParser jp0) throws IOException {
    LanguageItem parsed = new LanguageItem();
    if (jp0.getCurrentToken() == null) {
      jp0.nextToken();
    }
    if (jp0.getCurrentToken() != JsonToken.START_OBJECT) {
      jp0.skipChildren();
      return null;
    }
    // skipChildren steps over the nested value of an unknown key, so the loop resumes at the next
    // field name.
    while (jp0.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp0.getCurrentName();
      jp0.nextToken();
      parseField(parsed, fieldName, jp0);
      jp0.skipChildren();
    }
    return parsed;
  }

   public void parseField(LanguageItem instance, String fieldName, JsonParser jp0) throws IOException {
    if ("language".equals(fieldName)) {
      // A number such as 3 is stored as "3". JSON null, objects and arrays give null.
      instance.setLanguage(jp0.getValueAsString(null));
    } else if ("language_id".equals(fieldName)) {
      instance.setLanguageId(jp0.getValueAsString(null));
    }
  }

   public void serialize(LanguageItem object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getLanguage() != null) {
      jgen.writeStringField("language", object.getLanguage());
    }
    if (object.getLanguageId() != null) {
      jgen.writeStringField("language_id", object.getLanguageId());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
