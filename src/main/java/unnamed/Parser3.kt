package unnamed

interface Parser3<I, O> {

    fun parse(input: I): O
}
