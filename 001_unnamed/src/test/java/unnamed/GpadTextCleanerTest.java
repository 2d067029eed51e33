package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** TextCleaner's rules for a recognized phrase. */
public class GpadTextCleanerTest {
    @Test
    public void whitespaceAndControlCharactersBecomeSingleSpacesAndEndsAreTrimmed() {
        assertEquals("включи первый канал", TextCleaner.clean("\u00a0 включи\tпервый\r\n\u0007канал  "));
    }

    @Test
    public void textWithoutAnythingElseCleansToEmpty() {
        assertEquals("", TextCleaner.clean(" \n\t\u2003"));
    }
}
