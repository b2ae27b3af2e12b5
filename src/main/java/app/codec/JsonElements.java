/*
 * Reads one JSON value from a Gson stream reader as a tree element and writes a tree element back,
 * both through Gson's built-in element adapter; reading turns checked and parse failures into
 * Gson's unchecked exceptions.
 */
package app.codec;

import java.io.EOFException;
import java.io.IOException;

import com.google.gson.JsonSyntaxException;

import com.google.gson.internal.bind.TypeAdapters;

public final class JsonElements {

  public static com.google.gson.JsonElement readElement(com.google.gson.stream.JsonReader reader) {
    boolean nothingRead = true;
    try {
      reader.peek();
      // Cleared only after peek succeeds, so an EOF from peek means the input was empty while an
      // EOF later means truncated JSON.
      nothingRead = false;
      return TypeAdapters.JSON_ELEMENT.read(reader);
    } catch (EOFException e) {
      // Running out of input before anything was read is not an error
      if (nothingRead) {
        return com.google.gson.JsonNull.INSTANCE;
      }
      throw new JsonSyntaxException(e);
    } catch (com.google.gson.stream.MalformedJsonException e) {
      throw new JsonSyntaxException(e);
    } catch (IOException e) {
      throw new com.google.gson.JsonIOException(e);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
  }

  public static void writeElement(com.google.gson.JsonElement element, com.google.gson.stream.JsonWriter writer) throws IOException {
    TypeAdapters.JSON_ELEMENT.write(writer, element);
  }

}
