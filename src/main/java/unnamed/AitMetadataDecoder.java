/*
 * Parses a table section from a metadata buffer into AppInfoTable entries. An entry is built for
 * each application record that yields both a base URL and a URL path, joined as baseUrl + url.
 * decode rejects the buffer unless its first byte is 0x74, and parseAit then walks the section
 * with a ParsableBitArray. It returns null when no entry is built.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class AitMetadataDecoder extends SimpleMetadataDecoder {
	
	@Override
	protected Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
		if (buffer.get() != 0X74) {
			return null;
		}
		
		// The bit array wraps the backing array from index 0 up to the limit, regardless of the
		// position that get() advanced.
		return parseAit(new ParsableBitArray(buffer.array(), buffer.limit()));
	}
	
	private static Metadata parseAit(ParsableBitArray data) {
		data.skipBits(12);
		int sectionLength = data.readBits(12);
		int bytePosition = data.getBytePosition();
		// The last four bytes of the section are excluded. For example, sectionLength 100 read
		// with the cursor at byte 3 ends the loop at byte 99.
		int firstLoopEnd = bytePosition + sectionLength - 4;
		data.skipBits(44);
		int secondLoopLength = data.readBits(12);
		data.skipBytes(secondLoopLength);
		data.skipBits(16);
		List<Metadata.Entry> appInfoTables = new ArrayList<>();
		while (data.getBytePosition() < firstLoopEnd) {
			data.skipBits(48);
			int applicationControlCode = data.readBits(8);
			data.skipBits(4);
			int descriptorsLoopLength = data.readBits(12);
			int descriptorLoopEnd = data.getBytePosition() + descriptorsLoopLength;
			String url = null;
			String baseUrl = null;
			while (data.getBytePosition() < descriptorLoopEnd) {
				int descriptorTag = data.readBits(8);
				int descriptorLength = data.readBits(8);
				int endPosition = data.getBytePosition() + descriptorLength;
				if (descriptorTag == 0x02) {
					int transportProtocolLabel = data.readBits(16);
					data.skipBits(8);
					if (transportProtocolLabel == 0x03) {
						while (data.getBytePosition() < endPosition) {
							
							int urlLength = data.readBits(8);
							baseUrl = data.readBytesAsString(urlLength, CharsetConstants.TEXT_CHARSET);
							int urlExtensionCount = data.readBits(8);
							for (int i = 0; i < urlExtensionCount; i++) {
								int urlExtensionLength = data.readBits(8);
								data.skipBytes(urlExtensionLength);
							}
						}
					}
				} else if (descriptorTag == 0x15) {
					url = data.readBytesAsString(descriptorLength, CharsetConstants.TEXT_CHARSET);
				}
				
				// Jumping to the recorded end skips any descriptor bytes that were not read,
				// including those of unknown tags.
				data.setPosition(endPosition * 8);
			}
			
			data.setPosition(descriptorLoopEnd * 8);
			// An entry needs both parts. A later descriptor of the same kind overwrites an earlier
			// one within the record.
			if (baseUrl != null && url != null) {
				AppInfoTable appInfoTable = new AppInfoTable(applicationControlCode, baseUrl + url);
				appInfoTables.add(appInfoTable);
			}
		}
		
		return !appInfoTables.isEmpty() ? new Metadata(appInfoTables) : null;
	}
}
