/*
 * Builds tracking log parameters by chaining: type, source and dataschema become root parameters,
 * while action, element name, event type and page name become context parameters.
 */
package unnamed

class TrackEventBuilder @JvmOverloads constructor(source: String = "", type: String = "") :
    LogParams<TrackEventBuilder>() {

    init {
        setRootParam("type", type)
        setRootParam("source", source)
    }

    fun putAction(action: String?): TrackEventBuilder {
        setContextParam("action", action)

        return this
    }

    fun putDataSchema(dataSchema: String?): TrackEventBuilder {
        setRootParam("dataschema", dataSchema)

        return this
    }

    fun putElementName(elementName: String?): TrackEventBuilder {
        setContextParam("element_name", elementName)

        return this
    }

    fun putEventType(eventType: String?): TrackEventBuilder {
        setContextParam("event_type", eventType)

        return this
    }

    fun putPageName(pageName: String?): TrackEventBuilder {
        setContextParam("page_name", pageName)

        return this
    }
}
