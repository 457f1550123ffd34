package unnamed;

/**
 * <p>This class contains an implementation of GF(929) and
 * univariate polynomials with coefficients in GF(929)</p>
 */
public final class GaloisField2 {

	public static final GaloisField2 DEFAULT_FIELD = new GaloisField2(929, 3);

	private final int size;
	private final int[] expTable;
	private final int[] logTable;
	private final GaloisPolynomial zero;
	private final GaloisPolynomial one;

	/**
	 * generator must be primitive modulo size for the exp and log tables to be consistent. x stays
	 * below size, so x times generator cannot overflow.
	 */
	private GaloisField2(int size, int generator) {

		this.size = size;
		this.expTable = new int[size];
		this.logTable = new int[size];

		int x = 1;
		for (int i = 0; i < size; i++) {

			expTable[i] = x;
			x *= generator;
			x %= size;
		}

		// The loop stops at size - 2 because expTable[size - 1] wraps back to 1. logTable[0] is
		// never set, and log rejects 0.
		for (int i = 0; i < size - 1; i++) {

			logTable[expTable[i]] = i;
		}
		zero = new GaloisPolynomial(this, new int[] { 0 });
		one = new GaloisPolynomial(this, new int[] { 1 });
	}

	GaloisPolynomial getZero() {

		return zero;
	}

	GaloisPolynomial getOne() {

		return one;
	}

	/**
	 * Builds a polynomial representing a monomial whose degree is given by {@code
	 * degree} and coefficient is given by {@code coefficient}
	 * 
	 * @param degree
	 *            the degree for the polynomial
	 * @param coefficient
	 *            the coefficient for the polynomial
	 * @return a monomial of this polynomial
	 */
	GaloisPolynomial buildPolynomial(int degree, int coefficient) {

		if (degree < 0) {

			throw new IllegalArgumentException();
		}
		if (coefficient == 0) {

			return zero;
		} else {

			int[] coefficients = new int[degree + 1];
			coefficients[0] = coefficient;
			return new GaloisPolynomial(this, coefficients);
		}
	}

	/**
	 * Returns the sum of two numbers, modulo size.
	 */
	int add(int num1, int num2) {
		// Inputs are expected in [0, size): 900 + 100 gives 1000 % 929 = 71.
		return (num1 + num2) % size;
	}

	/**
	 * Returns the difference of two numbers, modulo size.
	 */
	int subtract(int num1, int num2) {
		// Adding size keeps the result non-negative: 5 - 10 gives (5 + 929 - 10) % 929 = 924.
		return (num1 + size - num2) % size;
	}

	/**
	 * Returns the product of two numbers, modulo size.
	 */
	int multiply(int num1, int num2) {

		if (num1 == 0 || num2 == 0) {

			return 0;
		} else {

			// Logs are added modulo size - 1: 3 * 9 gives log 1 + log 2 = 3, and expTable[3] = 27.
			return expTable[(logTable[num1] + logTable[num2]) % (size - 1)];
		}
	}

	/**
	 * @return size of this filed
	 */
	int getSize() {

		return size;
	}

	/**
	 * @return base 3 log of numbers, modulo size
	 */
	int log(int a) {

		if (a == 0) {
			throw new IllegalArgumentException();
		}

		return logTable[a];
	}

	/**
	 * @return inverse of numbers, modulo size
	 */
	int inverse(int a) {

		if (a == 0) {
			throw new ArithmeticException();
		}

		// a^-1 = g^(928 - log a). For a = 3, expTable[927] * 3 = expTable[928] = 1.
		return expTable[size - logTable[a] - 1];
	}

	/**
	 * @return exponent of numbers, modulo size
	 */
	int exp(int e) {

		// e is not reduced, so it must be in [0, size).
		return expTable[e];
	}
}
