/*
 * An AssertionError holding expected and actual strings. Its message is rebuilt on each read, and
 * when the strings differ it brackets the differing middle of each with shared context.
 */
package app.layout

import app.review.ui.StringFormatter

class StringComparisonError : AssertionError {

    val expected: String
    val actual: String

    final override val message: String?
         get() {
             val formatter = InsetsPaddingListener(expected, actual)
             val supermessage = super.message
             if (expected == actual) {
                 return StringFormatter.format(expected, actual, supermessage)
             }
             // start becomes the common prefix length; then both strings are walked back from
             // their ends while characters match, never going below start. For abcXdef against
             // abcYdef, start is 3, the walk stops at index 3 and end is 7 minus 3, giving
             // abc[X]def and abc[Y]def.
             formatter.start = 0
             val max = Math.min(expected.length, actual.length)
             while (formatter.start < max && expected[formatter.start] == actual[formatter.start]) {
                 formatter.start++
             }
             var epos = expected.length - 1
             var apos = actual.length - 1
             while (apos >= formatter.start && epos >= formatter.start && expected[epos] == actual[apos]) {
                 --apos
                 --epos
             }
             formatter.end = expected.length - epos
             return StringFormatter.format(formatter.formatSnippet(expected),
                     formatter.formatSnippet(actual), supermessage)
         }

    constructor(message: String?, expected: String, actual: String) : super(message) {
        this.expected = expected
        this.actual = actual
    }

}
