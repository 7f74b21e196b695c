/*
 * Renders a date as relative text in the request's locale for use in GSP pages, optionally
 * capitalizes it, and appends the clock time; the result is HTML-encoded before output, and a
 * missing date writes nothing.
 */
package org.valdano.warehouse

import org.ocpsoft.prettytime.PrettyTime
import org.springframework.web.servlet.support.RequestContextUtils

class PrettyTimeTagLib {

	/**
	 * Grails pages call this tag as prettytime:display.
	 */
	static namespace = "prettytime"


	/**
	 * Displays a human readable version of the date, e.g. "31 minutes from now"
	 *
	 * @attr date REQUIRED date to find the difference of (from now)
	 * @attr capitalize OPTIONAL whether to capitalize the first letter, defaults to true
	 * @attr showTime OPTIONAL whether to append the time (HH:mm)
	 */
	def display = { attrs ->
		Date date = attrs.date as Date
		if (!date) return null

		Locale locale = RequestContextUtils.getLocale(request) ?: Locale.default
		String text = new PrettyTime(locale).format(date)

		// Default to capitalizing the first letter in the string
		boolean capitalize = (attrs.containsKey("capitalize")) ? attrs.capitalize.toString().toBoolean() : true
		if (capitalize && text) {
			// Only the first character changes, for example "moments ago" becomes "Moments ago";
			// the text check above keeps an empty string from failing on index zero.
			text = text[0].toUpperCase() + text.substring(1)
		}

		// If showTime is set to true, append the time of the date (HH:mm)
		boolean showTime = attrs.showTime.toString().toBoolean()
		if (showTime) {
			// An absent showTime reads as "null", which converts to false, so the time is added
			// only when asked for, giving, say, "Moments ago (14:05)".
			text += " (${g.formatDate(date: date, format: 'HH:mm')})"
		}

		out << text.encodeAsHTML()
	}

}
