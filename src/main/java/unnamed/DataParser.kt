package unnamed

interface DataParser<I, O> {

    fun parse(input: I): O
}
